/*
 * Gives Glide a loader for DrawableModel that declines every model: handles is false and
 * buildLoadData yields null, so Glide's registry never picks it for a load.
 */
package com.appkit.lib.common.core.glide.model.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.appkit.lib.common.core.glide.model.DrawableModel;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Builds the loader Glide uses for a DrawableModel. The model carries nothing to load yet, so the
 * loader takes no model.
 */
public final class DrawableLoaderFactory implements ModelLoaderFactory<DrawableModel, Drawable> {
    private final Context context;

    public DrawableLoaderFactory(Context context) {
        this.context = context;
    }

    /**
     * Each build returns a new stateless loader, and multiFactory is not consulted.
     */
    @Override
    public ModelLoader<DrawableModel, Drawable> build(MultiModelLoaderFactory multiFactory) {
        return new ModelLoader<DrawableModel, Drawable>() {
            @Override
            public LoadData<Drawable> buildLoadData(DrawableModel model, int width, int height, Options options) {
                return null;
            }

            @Override
            public boolean handles(DrawableModel model) {
                return false;
            }
        };
    }

    /**
     * The loaders hold no resources, so there is nothing to release.
     */
    @Override
    public void teardown() {
    }
}
