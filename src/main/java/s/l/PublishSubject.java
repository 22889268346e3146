/*
 * Implements a hot subject that sends each value to the subscribers present at that moment,
 * checking backpressure separately for each one. PublishSubjectState keeps a copy-on-write array
 * of PublishSubjectProducer children, replaced by compare-and-set, and serves as the subscribe
 * action given to the Subject base. Each producer's own AtomicLong holds its child's cumulative
 * requested total, or Long.MIN_VALUE once unsubscribed. The subject's onNext, onCompleted and
 * onError forward to the state, which passes them to every producer. Terminal calls swap in
 * TERMINATED, so later subscribers get the stored error or a completion at once.
 */
package s.l;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Observer;
import rx.Producer;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.exceptions.MissingBackpressureException;

public final class PublishSubject<T> extends Subject<T, T> {
    public final PublishSubject.PublishSubjectState<T> state;

    /**
     * Tracks the unsubscription status of one child in a thread-safe
     * fashion and respects the requests of the child.
     * The value Long.MIN_VALUE marks the unsubscribed state.
     */
    public static final class PublishSubjectProducer<T> extends AtomicLong implements Producer, Subscription, Observer<T> {

        /** The parent state. */
        public final PublishSubject.PublishSubjectState<T> parent;
        /** The child that receives the values. */
        public final Subscriber<? super T> actual;
        /** Number of values emitted so far. */
        public long produced;

        public PublishSubjectProducer(PublishSubject.PublishSubjectState<T> state, Subscriber<? super T> child)
        {
            this.parent = state;
            this.actual = child;
        }
        public void request(long n) {
            if (n < 0) {
                throw new IllegalArgumentException("n >= 0 required but it was " + n);
            }
            // A zero request changes nothing, so the update loop is skipped.
            boolean potentialFastpath = n != 0;
            if (potentialFastpath) {
                for (;;) {
                    long r = get();
                    // The unsubscribed marker must never be overwritten, so requests after
                    // unsubscription are ignored.
                    if (r == Long.MIN_VALUE) {
                        return;
                    }
                    // Adding n can overflow. For example, r = Long.MAX_VALUE - 1 with n = 5 wraps
                    // negative and is clamped to Long.MAX_VALUE, which onNext then treats as
                    // practically unlimited.
                    long u = r + n;
                    if (u < 0) {
                        u = Long.MAX_VALUE;
                    }
                    // A failed compare-and-set means another thread changed the value between read
                    // and write, so the loop rereads and retries.
                    if (compareAndSet(r, u)) {
                        break;
                    }
                }
            }
        }
        public boolean isUnsubscribed() {
            return get() == Long.MIN_VALUE;
        }
        @Override
        public void unsubscribe() {
            // getAndSet ensures only the first unsubscribe call sees a non-marker value, so the
            // producer is removed from the parent array only once.
            long r = getAndSet(Long.MIN_VALUE);
            if (r != Long.MIN_VALUE) {
                parent.remove(this);
            }
        }
        @Override
        public void onCompleted() {
            if (get() != Long.MIN_VALUE) {
                actual.onCompleted();
            }
        }
        @Override
        public void onError(Throwable error) {
            if (get() != Long.MIN_VALUE) {
                actual.onError(error);
            }
        }
        @Override
        public void onNext(T value) {
            long requested = get();
            if (requested != Long.MIN_VALUE) {
                long emitted = produced;
                // The stored value is a cumulative total, so equality with produced means every
                // requested value has been delivered. For example, after request(2) a third onNext
                // finds 2 == 2.
                if (requested != emitted) {
                    produced = emitted + 1;
                    actual.onNext(value);
                } else {
                    // The child is first marked unsubscribed and dropped from the array, then
                    // given MissingBackpressureException, so it receives no further signals.
                    unsubscribe();
                    actual.onError(new MissingBackpressureException("PublishSubject: could not emit value due to lack of requests"));
                }
            }
        }
    }
    
    /** Manages the array of subscribed children and is called for each new subscriber. */
    public static final class PublishSubjectState<T> 
    extends AtomicReference<PublishSubject.PublishSubjectProducer<T>[]>
    implements Observable.OnSubscribe, Observer<T> {
        /** Indicates that the subject has terminated. */
        public static final PublishSubject.PublishSubjectProducer[] TERMINATED = new PublishSubject.PublishSubjectProducer[0];
        /** Use a constant empty array to avoid allocation. */
        public static final PublishSubject.PublishSubjectProducer[] EMPTY = new PublishSubject.PublishSubjectProducer[0];
        
        /** Stores the error to be replayed to late subscribers. */
        public Throwable error;
        
        /**
         * Starts with the shared EMPTY array, so a subject with no subscribers allocates no array.
         */
        public PublishSubjectState() {
            lazySet(EMPTY);
        }
        
        @SuppressWarnings("unchecked")
        @Override
        public void call(Object o) {
            Subscriber subscriber = (Subscriber) o;
            PublishSubject.PublishSubjectProducer<T> inner = new PublishSubject.PublishSubjectProducer<>(this, subscriber);
            // register the child with the subscriber's subscriptions, or unsubscribe it right away
            // The child is tied to the subscriber's subscription list under its lock. If that
            // list is already unsubscribed, the child is unsubscribed at once.
            subscriber.add(inner);
            // setProducer forwards the subscriber's request amount into this producer's request
            // method.
            subscriber.setProducer(inner);
            
            boolean added;
            // Copy-on-write add: build an array one slot longer with the new child last, retrying
            // if another thread swapped the array meanwhile. TERMINATED is never extended.
            for (;;) {
                PublishSubject.PublishSubjectProducer<T>[] current = get();
                if (current == TERMINATED) {
                    added = false;
                    break;
                }
                int n = current.length;
                
                PublishSubject.PublishSubjectProducer[] next = new PublishSubject.PublishSubjectProducer[n + 1];
                System.arraycopy(current, 0, next, 0, n);
                next[n] = inner;
                if (compareAndSet(current, next)) {
                    added = true;
                    break;
                }
            }
            if (added) {
                // The child may have unsubscribed before it was added, when its own remove found
                // nothing to remove, so it is taken out here.
                if (inner.get() == Long.MIN_VALUE) {
                    remove(inner);
                }
            } else {
                // The subject has already terminated: a late subscriber gets the stored error, or
                // a completion if no error was set.
                Throwable error = this.error;
                if (error != null) {
                    subscriber.onError(error);
                } else {
                    subscriber.onCompleted();
                }
            }
        }
        @SuppressWarnings("unchecked")
        @Override
        public void onCompleted() {
            // getAndSet hands the live array to one terminal call only. A later terminal call
            // receives the zero-length TERMINATED array and notifies no one.
            for (PublishSubject.PublishSubjectProducer<T> s : getAndSet(TERMINATED)) {
                s.onCompleted();
            }
        }
        @SuppressWarnings("unchecked")
        @Override
        public void onError(Throwable e) {
            // The error is written before TERMINATED is published, so a subscriber that later sees
            // TERMINATED can read it.
            error = e;
            List<Throwable> errors = null;
            for (PublishSubject.PublishSubjectProducer<T> s : getAndSet(TERMINATED)) {
                // Every child is notified even if an earlier one throws. The collected exceptions
                // are rethrown together after the loop.
                try {
                    s.onError(e);
                } catch (Throwable ex) {
                    if (errors == null) {
                        errors = new ArrayList<Throwable>(1);
                    }
                    errors.add(ex);
                }
            }
            Exceptions.throwIfAny(errors);
        }
        @Override
        public void onNext(T t) {
            // Iterates a snapshot array, so children added or removed mid-loop are only affected
            // from the next value. After termination the array is empty and values are dropped.
            for (PublishSubject.PublishSubjectProducer<T> s : get()) {
                s.onNext(t);
            }
        }
        /**
         * Remove the given inner subscriber from the current subscriber array.
         */
        @SuppressWarnings("unchecked")
        public void remove(PublishSubject.PublishSubjectProducer<T> inner) {
            for (;;) {
                PublishSubject.PublishSubjectProducer<T>[] current = get();
                // Returning here keeps a terminated or empty array from being replaced.
                if (current == TERMINATED || current == EMPTY) {
                    return;
                }
                int j = -1;
                int n = current.length;
                for (int i = 0; i < n; i++) {
                    if (current[i] == inner) {
                        j = i;
                        break;
                    }
                }
                if (j < 0) {
                    return;
                }
                
                PublishSubject.PublishSubjectProducer[] next;
                // Removing the only child reuses EMPTY. Otherwise the slot is skipped: with n = 3
                // and j = 1, index 0 and then index 2 are copied into a two-slot array.
                if (n == 1) {
                    next = EMPTY;
                } else {
                    next = new PublishSubject.PublishSubjectProducer[n - 1];
                    System.arraycopy(current, 0, next, 0, j);
                    System.arraycopy(current, j + 1, next, j, n - j - 1);
                }
                if (compareAndSet(current, next)) {
                    break;
                }
            }
        }
    }
    
    /**
     * The state is both the subscribe action given to Subject and the target of the forwarded
     * observer calls.
     */
    public PublishSubject(PublishSubject.PublishSubjectState<T> state) {
        super(state);
        this.state = state;
    }

    @Override
    public void onCompleted() {
        state.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        state.onError(e);
    }

    @Override
    public void onNext(T v) {
        state.onNext(v);
    }

}
