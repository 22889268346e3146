package sense.base.module.common.ui.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Republishes an owner's lifecycle events so Rx streams can end when the owner is destroyed.
 */
public final class LifecycleBinder implements LifecycleEventObserver {
    /**
     * This replays the latest event to each new subscriber, so a signal subscribed after
     * ON_DESTROY still fires.
     */
    private final BehaviorSubject<Lifecycle.Event> subject = BehaviorSubject.create();
    /**
     * Hidden so callers cannot cast it back and push events.
     */
    public final Observable<Lifecycle.Event> events = subject.hide();

    public LifecycleBinder(LifecycleOwner owner) {
        // On registration the lifecycle replays events up to the owner's current state, so earlier
        // events reach the subject too.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        subject.onNext(event);
    }

    /**
     * Fires once, on the first ON_DESTROY of the events it watches.
     */
    public static final class Signal {
        public final Observable<Lifecycle.Event> fired;

        public Signal(Observable<Lifecycle.Event> events) {
            this.fired = events.filter(event -> event == Lifecycle.Event.ON_DESTROY).take(1);
        }
    }

    /**
     * Passes items on until the signal fires, then completes the stream.
     */
    public static final class Transformer<T> implements ObservableTransformer<T, T> {
        public final Signal signal;

        public Transformer(Signal signal) {
            this.signal = signal;
        }

        @NonNull
        @Override
        public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
            // When the signal fires, the result completes and the upstream is disposed.
            return upstream.takeUntil(signal.fired);
        }
    }
}
