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
    public BaseRequestOptions b() {
        // Casts keep the GlideOptions type through the chain; each call returns the parent's
        // result.
        return (GlideOptions)super.b();
    }

    @Override
    @CheckResult
    public Object clone() {
        // Clone delegates to the copy method so both give the same kind of copy.
        return ((GlideOptions)super.d_4());
    }

    @Override
    @CheckResult
    public BaseRequestOptions d_4() {
        return ((GlideOptions)super.d_4());
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions decode(@NonNull Class resourceClass) {
        return ((GlideOptions)super.decode(resourceClass));
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return ((GlideOptions)super.diskCacheStrategy(strategy));
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return ((GlideOptions)super.downsample(strategy));
    }

    @Override
    @NonNull
    public BaseRequestOptions i() {
        // Sets the flag on this object directly and returns it, without copying.
        this.t = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions j() {
        return ((GlideOptions)super.j());
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions k() {
        return ((GlideOptions)super.k());
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions l() {
        return ((GlideOptions)super.l());
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions override(int width, int height) {
        return ((GlideOptions)super.override(width, height));
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions o(@Nullable Drawable drawable) {
        return ((GlideOptions)super.o(drawable));
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions priority(@NonNull Priority priority) {
        return ((GlideOptions)super.priority(priority));
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return ((GlideOptions)super.set(option, value));
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions signature(@NonNull Key key) {
        return ((GlideOptions)super.signature(key));
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions t(boolean flag) {
        return ((GlideOptions)super.t(flag));
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions u(@NonNull Transformation transformation) {
        // The true argument is passed on to transform for this transformation.
        return ((GlideOptions)super.transform(transformation, true));
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions y(boolean flag) {
        return ((GlideOptions)super.y(flag));
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // The return type is narrowed so callers chaining apply keep GlideOptions.
        return ((GlideOptions)super.apply(options));
    }
}
