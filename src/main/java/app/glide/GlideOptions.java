/*
 * Narrows RequestOptions' fluent methods to return GlideOptions, so chained calls keep this type.
 * Each override delegates to the superclass and casts its result. The cast relies on the
 * superclass returning this object or a clone of it, and both are GlideOptions.
 * GlideRequestManager converts plain RequestOptions into this type before it stores them, so
 * options read back from the manager can be chained without losing it.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    @NonNull
    public GlideOptions autoClone() {
        // After autoClone, later changes act on a copy, so options that are shared are not altered
        // in place.
        return (GlideOptions)super.autoClone();
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        // The copy is separate from this object and is not locked, so it can be changed even when
        // this one is locked.
        return ((GlideOptions)super.clone());
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class resourceClass) {
        return ((GlideOptions)super.decode(resourceClass));
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return ((GlideOptions)super.diskCacheStrategy(strategy));
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return ((GlideOptions)super.downsample(strategy));
    }

    @Override
    @NonNull
    public GlideOptions lock() {
        // Once locked, further changes throw unless autoClone is also set.
        return (GlideOptions)super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCrop() {
        // Optional transformations are skipped for resource types that have no matching
        // transformation, instead of failing the load.
        return ((GlideOptions)super.optionalCenterCrop());
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalCenterInside() {
        return ((GlideOptions)super.optionalCenterInside());
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions optionalFitCenter() {
        return ((GlideOptions)super.optionalFitCenter());
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        // Width and height are in pixels and take the place of the target's measured size.
        return ((GlideOptions)super.override(width, height));
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return ((GlideOptions)super.placeholder(drawable));
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return ((GlideOptions)super.priority(priority));
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions set(@NonNull Option option, @NonNull Object value) {
        // Stores a typed option value, which becomes part of the request's options and its cache
        // key.
        return ((GlideOptions)super.set(option, value));
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key key) {
        return ((GlideOptions)super.signature(key));
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean flag) {
        // With true, the load neither reads from nor writes to the memory cache.
        return ((GlideOptions)super.skipMemoryCache(flag));
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation transformation) {
        // The transformation is applied as required (transform's default).
        return ((GlideOptions)super.transform(transformation));
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions useAnimationPool(boolean flag) {
        return ((GlideOptions)super.useAnimationPool(flag));
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Merges another options object into this one; values set explicitly in the argument
        // override the current ones.
        return ((GlideOptions)super.apply(options));
    }
}
