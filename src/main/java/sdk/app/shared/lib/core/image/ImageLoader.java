package sdk.app.shared.lib.core.image;

import android.app.Activity;

/**
 * Image loader bound to one activity.
 */
public final class ImageLoader {
    /**
     * Set at construction and never replaced.
     */
    public final Activity activity;

    public ImageLoader(Activity activity) {
        this.activity = activity;
    }
}
