/*
 * Shows a toolbar behind the "/pipe/sense/webToolbar" route. Once the activity is created, ARouter
 * fills title from the arguments, the bound toolbar displays it, and its navigation button
 * finishes the host activity.
 */
package com.tz.gg.pipe.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.vi.app.base.app.DatabindingFragment;

import app.web.databinding.WebToolbarBinding;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/pipe/sense/webToolbar")
public final class WebToolBarFragment extends DatabindingFragment {
    @Autowired(name = "title")
    public String title;

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        final WebToolbarBinding binding = WebToolbarBinding.inflate(inflater, container, false);
        // Kotlin's null check throws if inflate returned null.
        Intrinsics.checkExpressionValueIsNotNull(binding, "WebToolbarBinding.infla…flater, container, false)");
        return binding;
    }

    @Override
    public void onDataBound() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection must follow the super call and come before title is read, otherwise the
        // toolbar would show null.
        super.onActivityCreated(savedInstanceState);
        // 注入
        ARouter.getInstance().inject(this);

        ((WebToolbarBinding) getBinding()).toolbar.setTitle(title);
        ((WebToolbarBinding) getBinding()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() returns null once the fragment is detached, and then the click
                // does nothing.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
