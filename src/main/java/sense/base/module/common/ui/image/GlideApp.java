package sense.base.module.common.ui.image;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point for image requests made from views.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static RequestManager with(@NonNull View view) {
        // Glide ties the request to the fragment or activity that holds the view.
        return Glide.with(view);
    }
}
