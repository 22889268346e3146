/*
 * A Glide target that puts images and placeholders on a plain view's background instead of an
 * ImageView's drawable. As a Transition.ViewAdapter, it lets a transition read the current
 * background through getCurrentDrawable and replace it through setDrawable.
 */
package sense.base.module.common.ui.image.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a loaded image as the background of a plain view.
 */
public final class ImageTarget extends CustomViewTarget<View, Drawable> implements Transition.ViewAdapter {

    public ImageTarget(@NonNull View view) {
        super(view);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // With no transition, or one that returns false, the image is set directly. Otherwise the
        // transition places it through setDrawable.
        if (transition == null || !transition.transition(resource, this)) {
            view.setBackground(resource);
        }
    }

    @Override
    protected void onResourceLoading(@Nullable Drawable placeholder) {
        view.setBackground(placeholder);
    }

    /**
     * A failed load leaves whatever background the loading placeholder set.
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        view.setBackground(placeholder);
    }

    @Nullable
    @Override
    public Drawable getCurrentDrawable() {
        return view.getBackground();
    }

    @Override
    public void setDrawable(Drawable drawable) {
        view.setBackground(drawable);
    }
}
