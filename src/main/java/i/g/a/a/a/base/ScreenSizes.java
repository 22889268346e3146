/*
 * Caches screen and padding sizes in pixels in static fields, reading each from the application's
 * resources on first use; a cached 0 means not yet read. The context comes lazily through
 * AppProvider, but the static initialiser already resolves it, so the class must not be touched
 * before BaseApp.onCreate has stored the AppComponent.
 */
package i.g.a.a.a.base;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import sdk.app.shared.lib.core.R;

public final class ScreenSizes {
    public static final Lazy appContext;
    public static final ScreenSizes INSTANCE;

    static {
        ScreenSizes screenSizes = new ScreenSizes();
        INSTANCE = screenSizes;
        appContext = LazyKt.lazy(AppProvider.INSTANCE);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, screenSizes.getAppContext().getResources().getDisplayMetrics());
    }

    public final int calcColumnWidth(int columnCount, int columnGap, int startPadding, int endPadding) {
        // Splits the width left after gaps and paddings evenly and rounds; for width 1080, 3
        // columns, gap 12 and paddings 24 and 24: (1080 - 24 - 48) / 3 = 336. columnCount must be
        // positive.
        return MathKt.roundToInt(((float) ((this.getScreenWidth() - ((columnCount - 1) * columnGap)) - startPadding - endPadding)) / ((float) columnCount));
    }

    public final int getScreenWidth() {
        // Read once and kept for the process, so later changes to the display metrics are not
        // picked up.
        if (ScreenSizes.screenWidth == 0) {
            Resources resources = ScreenSizes.INSTANCE.getAppContext().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "deviceContext.resources");
            ScreenSizes.screenWidth = resources.getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public final int getScreenHeight() {
        if (ScreenSizes.screenHeight == 0) {
            Resources resources = ScreenSizes.INSTANCE.getAppContext().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "deviceContext.resources");
            ScreenSizes.screenHeight = resources.getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }

    public final Context getAppContext() {
        return (Context) appContext.getValue();
    }

    public static int screenWidth;
    public static int screenHeight;

    public final int getDefaultPadding() {
        if (defaultPadding == 0) {
            // 24dp truncated to whole pixels, for example 66 at density 2.75.
            defaultPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getAppContext().getResources().getDisplayMetrics());
        }
        return defaultPadding;
    }

    public final int getBroadPadding() {
        if (broadPadding == 0) {
            // A dimension of 0 is looked up again on every call, since 0 also marks the cache as
            // empty.
            broadPadding = getAppContext().getResources().getDimensionPixelOffset(R.dimen.broadPadding);
        }
        return broadPadding;
    }

    public static int defaultPadding;

    public static int broadPadding;
}
