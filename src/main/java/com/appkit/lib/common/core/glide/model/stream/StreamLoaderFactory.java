package com.appkit.lib.common.core.glide.model.stream;

import com.appkit.lib.common.core.glide.model.ImageModel;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * Builds the loader Glide uses for an ImageModel. The model carries nothing to load yet, so the
 * loader takes no model.
 */
public final class StreamLoaderFactory implements ModelLoaderFactory<ImageModel, InputStream> {

    @Override
    public ModelLoader<ImageModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
        // A new loader on each build; it refuses every model, so Glide never asks it for load
        // data.
        return new ModelLoader<ImageModel, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(ImageModel model, int width, int height, Options options) {
                // Not reached through Glide, since handles always returns false.
                return null;
            }

            @Override
            public boolean handles(ImageModel model) {
                return false;
            }
        };
    }

    /**
     * Nothing to release; the factory holds no state.
     */
    @Override
    public void teardown() {
    }
}
