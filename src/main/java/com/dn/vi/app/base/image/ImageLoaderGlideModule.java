/*
 * Configures Glide for the app: the builder options stay at their defaults, and two custom model
 * loaders are registered so that ImageModel values load as input streams and DrawableModel values
 * load directly as Drawables.
 */
package com.dn.vi.app.base.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.appkit.lib.common.core.glide.model.ImageModel;
import com.appkit.lib.common.core.glide.model.DrawableModel;
import com.appkit.lib.common.core.glide.model.drawable.DrawableLoaderFactory;
import com.appkit.lib.common.core.glide.model.stream.StreamLoaderFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

public final class ImageLoaderGlideModule extends AppGlideModule {
  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    // The drawable factory gets the application context, so it does not keep the passed-in context
    // alive.
    final Context appContext = context.getApplicationContext();
    registry.append(ImageModel.class, InputStream.class, new StreamLoaderFactory());
    registry.append(DrawableModel.class, Drawable.class,
            new DrawableLoaderFactory(appContext));
  }
}
