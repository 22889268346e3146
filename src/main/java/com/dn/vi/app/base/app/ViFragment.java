package com.dn.vi.app.base.app;

import kotlin.Lazy;
import kotlin.LazyKt;
import sense.base.module.common.ui.data.LifecycleBinder;

/**
 * Base of the routed fragments: the router returns it and the host places it in its container.
 */
public abstract class ViFragment extends android.support.v4.app.Fragment {
    private final Lazy<LifecycleBinder> lifecycleBinder = LazyKt.lazy(() -> new LifecycleBinder(this));

    /** The fragment's lifecycle events, for streams that end with it. */
    public LifecycleBinder getLifecycleBinder() {
        return lifecycleBinder.getValue();
    }
}
