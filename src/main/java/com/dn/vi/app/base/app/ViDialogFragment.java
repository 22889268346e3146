package com.dn.vi.app.base.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments: subclasses build the content view, and are told when it has
 * been unbound.
 */
public abstract class ViDialogFragment extends DialogFragment {

    /**
     * A null return leaves the dialog with no content view.
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Called once the content view has been released. */
    public void onViewUnbound() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass view is returned unchanged; nothing is added around it.
        return createContentView(inflater, container, savedInstanceState);
    }
}
