package app.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Screen sizes cached by the city picker, dp conversion and resource drawables.
 */
public final class DisplayUtils {
    public static int statusBarHeight;
    public static int screenWidth;

    /**
     * A drawable or colour resource as a Drawable.
     */
    public static Drawable createDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 rounds to nearest: at density 1.5, 10 dp gives 15 px and 3 dp gives 5 px (4.5
        // + 0.5).
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
