/*
 * Binds one image url into an ImageView through Glide: each bind starts a drawable request for the
 * url with a cross-fade transition and shows a solid colour placeholder until the image arrives.
 */
package app.newsfeed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.glide.FadeTransitions;
import app.glide.GlideRequestBuilder;
import app.glide.GlideExtensionsKt;

import java.util.Objects;

/**
 * bind a url
 *
 * @param url url
 */
public final class UrlImageBinder extends ViewBinder {
    public String url;

    /**
     * @param url url
     * @see UrlImageBinder
     */
    public UrlImageBinder(@NonNull String url) {
        // A null url fails here at construction rather than later at bind time.
        this.url = Objects.requireNonNull(url, "url");
    }

    /**
     * @param container container
     */
    @Override
    public void bind(View container) {
        // The container must be an ImageView; a null container skips loading, and any other view
        // type throws ClassCastException.
        final ImageView image = (ImageView) container;
        if (image != null) {
            com.bumptech.glide.RequestManager requests = GlideExtensionsKt.withGlide(image);
            com.bumptech.glide.RequestBuilder<Drawable> request = requests.asDrawable();
            request.load(url);
            GlideRequestBuilder glideRequest = (GlideRequestBuilder) request;
            glideRequest.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(FadeTransitions.crossFadeFactory));
            glideRequest.placeholder(new ColorDrawable(0xFFF2F2F2)).into(image);
        }
    }
}
