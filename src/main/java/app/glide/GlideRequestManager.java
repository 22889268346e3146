/*
 * Request manager that hands out GlideRequestBuilder instances: as creates them directly, and
 * RequestManager's typed entry points go through as, so asBitmap and asDrawable can cast their
 * results. setRequestOptions wraps plain options in GlideOptions before storing them.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder as(@NonNull Class resourceClass) {
        // Passing this manager's glide and context ties each builder to the same Glide instance
        // and the same lifecycle as this manager.
        return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Bitmap> asBitmap() {
        // Bitmap requests start from RequestManager's shared bitmap decode options.
        return ((GlideRequestBuilder)super.asBitmap());
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> asDrawable() {
        return ((GlideRequestBuilder)super.asDrawable());
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions options) {
        // A plain RequestOptions is copied into a new GlideOptions through apply, so stored
        // options keep this type; a GlideOptions is passed through unchanged.
        if(!(options instanceof GlideOptions)) {
            options = new GlideOptions().apply(options);
        }

        super.setRequestOptions(options);
    }
}
