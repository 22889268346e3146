/*
 * Flags the session delegate as destroyed when the observed lifecycle reaches ON_DESTROY, and
 * ignores every other event. compareAndSet makes the flip from false to true happen at most once.
 */
package ad.session;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.LifecycleEventObserver;

public final class DestroyFlagObserver implements LifecycleEventObserver {

    public final AdSession.AdSessionDelegate delegate;

    public DestroyFlagObserver(AdSession.AdSessionDelegate c) {
        delegate = c;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            delegate.destroyed.compareAndSet(false, true);
        }
    }

}
