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

import java.util.ArrayList;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        return ((GlideRequestBuilder)super.clone());
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        // Center crop pairs a downsample strategy with its matching transformation.
        return (GlideRequestBuilder)super.w(DownsampleStrategy.c, new i.e.a.o.w.c.i_2());
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> A_2(@NonNull BaseRequestOptions options) {
        return (GlideRequestBuilder) super.A_2(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Sets the model in place and flags it as set; it returns this, so no copy is made.
        this.model = model;
        J = true;
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Rejects a null transition before storing it.
        i.a.a.b.g0(transitionOptions, "Argument must not be null");
        this.transitionOptions = transitionOptions;
        // Clears the flag after a transition is set explicitly.
        I = false;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable String string) {
        // Same as the object overload: stores the string and marks the model as set.
        model = string;
        J = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> z(@Nullable RequestListener listener) {
        // A null listener is ignored; the list is created only on the first real listener.
        if (listener != null) {
            if (requestListeners == null) {
                requestListeners = new ArrayList<>();
            }
            requestListeners.add(listener);
        }
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions apply(@NonNull BaseRequestOptions options) {
        // Apply and A_2 share one path, so both return this builder type.
        return (GlideRequestBuilder) super.A_2(options);
    }

    @Override
    @CheckResult
    public BaseRequestOptions d_4() {
        // The copy method reuses clone, so both return a GlideRequestBuilder.
        return this.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> o(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.o(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions signature(@NonNull Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions t(boolean flag) {
        return (GlideRequestBuilder) super.t(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions u(@NonNull Transformation transformation) {
        // Calls transform on this builder; true is passed for this transformation.
        return (GlideRequestBuilder) transform(transformation, true);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions y(boolean flag) {
        return (GlideRequestBuilder) super.y(flag);
    }
}
