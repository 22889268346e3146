package com.dn.vi.app.base.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import sense.base.module.common.ui.data.LifecycleBinder;

/**
 * Base of the routed fragments: the router returns it and the host places it in its container.
 */
public abstract class ViFragment extends android.support.v4.app.Fragment {
    /**
     * Built on first use, so a fragment that never asks for it creates no LifecycleBinder.
     */
    private final Lazy<LifecycleBinder> lifecycleBinder = LazyKt.lazy(() -> new LifecycleBinder(this));

    /** The fragment's lifecycle events, for streams that end with it. */
    public LifecycleBinder getLifecycleBinder() {
        return lifecycleBinder.getValue();
    }

    /** Layout inflated as the fragment's view; 0 = none (subclasses that build their own view override onCreateView). */
    public int getLayoutRes() {
        return 0;
    }

    /** Called once the view from getLayoutRes() exists. */
    public void initViews() {
    }

    /** Forgets views a subclass looked up and cached. */
    public void clearViewCache() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A subclass that overrides onCreateView entirely bypasses this layout.
        int layout = getLayoutRes();
        // Not attached here; the container adds the view itself, as the false flag leaves it.
        return layout != 0 ? inflater.inflate(layout, container, false) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the view passed in exists and can be looked up.
        initViews();
    }
}
