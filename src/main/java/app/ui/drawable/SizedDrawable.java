/*
 * Reports a square intrinsic size, with width and height both set to the constructor argument. Its
 * Paint and Rect sit in Kotlin Lazy wrappers built from the two factory singletons, so neither
 * object exists until its value is first read. draw only checks its argument.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

// Drawable that draws nothing and only reports a fixed intrinsic size.
public final class SizedDrawable extends Drawable {

    public final int height;
    public final Lazy<Paint> paint;
    public final Lazy<Rect> bounds;
    public final int width;


    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Matches a drawable that paints no pixels.
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas == null) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            // checkNotNullParameter throws for a null canvas, so the throw null is never reached;
            // a non-null canvas gets nothing drawn.
            throw null;
        }

    }

    public SizedDrawable(int size) {
        this.width = size;
        this.height = size;
        // LazyKt.lazy with only an initializer uses synchronized mode, so concurrent first reads
        // still create just one Paint and one Rect.
        this.paint = LazyKt.lazy(PaintFactory.INSTANCE);
        this.bounds = LazyKt.lazy(RectFactory.INSTANCE);
    }
}
