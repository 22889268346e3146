/*
 * Typed request builder that GlideRequestManager hands out: each override calls RequestBuilder's
 * method and casts the result back, so chains keep this type. The casts rely on RequestBuilder
 * returning this builder or a clone of it, so they hold while builders are created as
 * GlideRequestBuilder, which GlideRequestManager.as ensures. Several overrides (apply, every load
 * and addListener) declare RequestBuilder as their return type, so calls chained after them see
 * the base type unless the result is cast.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * The arguments go straight to RequestBuilder; transcodeClass fixes the resource type the
     * request finally delivers, such as Drawable for asDrawable.
     */
    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // The clone is a separate builder, so changing it leaves this one as it was.
        return ((GlideRequestBuilder)super.clone());
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        // Unlike optionalCenterCrop, this marks the crop as required for the request rather than
        // optional.
        return (GlideRequestBuilder)super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions options) {
        // Options given here are merged into the builder's own; values the argument sets
        // explicitly win over earlier ones.
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Loads an Android drawable or raw resource by its id.
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Sets the model and flags it as set.
        return (GlideRequestBuilder) super.load(model);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Transition options decide how the result is shown in its view, for example a cross-fade
        // built from FadeTransitions' factory.
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable String string) {
        // The string is taken as the model, such as a URL or a file path.
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> addListener(@Nullable RequestListener listener) {
        // The listener is added to any already set rather than replacing them.
        return (GlideRequestBuilder) super.addListener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> decode(@NonNull Class resourceClass) {
        // Sets the class of the resource that is decoded and cached before transcoding to
        // TranscodeType.
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // The strategy chooses whether source data, decoded resources, both or neither go to the
        // disk cache.
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        // Sets how an image bigger than the target is scaled down while it is decoded.
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        // Optional transformations are skipped for resource types they do not support.
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height are in pixels and replace the size measured from the target.
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // The placeholder drawable is shown while the load is running.
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        // The priority orders this load against other pending loads.
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> set(@NonNull Option option, @NonNull Object value) {
        // The value becomes part of the request's options and of its cache key.
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> signature(@NonNull Key key) {
        // The signature is part of the cache key, so changing it makes earlier cached results for
        // the same model miss.
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        // With true, this load bypasses the memory cache.
        return (GlideRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transform(@NonNull Transformation transformation) {
        // Calls transform on this builder; the transformation is applied as required.
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        // With true, frames of animated resources are decoded on Glide's executor for animations.
        return (GlideRequestBuilder) super.useAnimationPool(flag);
    }
}
