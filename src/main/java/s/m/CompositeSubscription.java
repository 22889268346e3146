/*
 * Groups subscriptions so that one unsubscribe call cancels them all and marks the group as
 * unsubscribed. The volatile flag allows a lock-free early exit, while the set is taken and
 * cleared under the object's lock, so only the first caller unsubscribes the members.
 */
package s.m;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.exceptions.Exceptions;

public final class CompositeSubscription implements Subscription {
    public Set<Subscription> subscriptions;
    public volatile boolean unsubscribed;

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void unsubscribe() {
        if (!unsubscribed) {
            Collection<Subscription> toUnsubscribe;
            synchronized (this) {
                // Checked again under the lock, because another thread may have won the race after
                // the volatile read.
                if (unsubscribed) {
                    return;
                } else {
                    unsubscribed = true;
                    toUnsubscribe = subscriptions;
                    this.subscriptions = null;

                }
            }
            // we will only get here once
            if (toUnsubscribe != null) {
                List<Throwable> es = null;
                // Every member is unsubscribed even if some throw. Their exceptions are gathered
                // and rethrown together afterwards.
                for (Subscription s : toUnsubscribe) {
                    try {
                        s.unsubscribe();
                    } catch (Throwable e) {
                        if (es == null) {
                            es = new ArrayList<Throwable>();
                        }
                        es.add(e);
                    }
                }
                Exceptions.throwIfAny(es);
            }
        }

    }
}
