/*
 * A base fragment whose view comes from a data binding. onCreateView builds the binding through
 * createBinding, which by default calls createViewBinding; that throws unless a subclass overrides
 * one of the two. It then gives the binding the view's lifecycle and runs initView and onDataBound
 * before returning the root. onDestroyView runs onBindingDestroy, unbinds and drops the binding,
 * so getBinding is null outside the view's lifetime.
 */
package com.dn.vi.app.base.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * A fragment whose view is a data binding: subclasses create it, the base keeps it while the view
 * lives and binds it to the view's lifecycle.
 */
public abstract class DatabindingFragment<B extends ViewDataBinding> extends ViFragment {
    private B binding;

    public B getBinding() {
        return binding;
    }

    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return createViewBinding(inflater, container);
    }

    public B createViewBinding(LayoutInflater inflater, ViewGroup container) {
        throw new UnsupportedOperationException("createBinding or createViewBinding must be overridden");
    }

    public void initView() {
    }

    public void onDataBound() {
    }

    public void onBindingDestroy() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (B) createBinding(inflater, container);
        // Live data bound in the layout then stops updating with the view, not with the fragment.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        initView();
        onDataBound();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onBindingDestroy();
        binding.unbind();
        binding = null;
    }
}
