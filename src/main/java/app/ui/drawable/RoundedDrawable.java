/*
 * Fills its bounds with one color: as a rounded rectangle when the radius is over one pixel,
 * otherwise as a plain rectangle. onBoundsChange keeps roundRect in step with the bounds, and both
 * draw and getOutline read it, so shadows and clipping follow the painted shape. Alpha, color
 * filters and state changes are ignored.
 */
package app.ui.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.RequiresApi;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedDrawable extends Drawable {

    public boolean pressed;
    public float radius;
    public final RectF roundRect;
    public final Rect padding;
    public final int[] pressedState = {android.R.attr.state_pressed};

    public int color;
    public float strokeWidth;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Point size;


    @Override
    public void draw(Canvas canvas) {
        if (canvas == null) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            throw null;
        }
        paint.setColor(pressed ? color : color);
        // A color of 0, which is fully transparent, skips drawing entirely.
        if (paint.getColor() == 0) {
            return;
        }

        // A radius of 1 or less draws a plain rectangle over the current bounds.
        if (radius > 1) {
            canvas.drawRoundRect(roundRect, radius, radius, paint);
        } else {
            canvas.drawRect(getBounds(), paint);
        }

    }

    @RequiresApi(21)
    @Override
    public void getOutline(Outline outline) {
        if (outline == null) {
            Intrinsics.checkNotNullParameter(outline, "outline");
            throw null;
        }
        if (radius > 1) {
            // Edges are truncated to whole pixels, so a left of 10.7 becomes 10, while the radius
            // stays fractional.
            outline.setRoundRect((int) roundRect.left, (int) roundRect.top, (int) roundRect.right, (int) roundRect.bottom, radius);
        } else {
            outline.setRect(getBounds());
        }
        // Alpha 1 makes the outline cast a fully opaque shadow.
        outline.setAlpha(1.0f);
    }

    @Override
    public boolean getPadding(Rect outPadding) {
        if (outPadding == null) {
            Intrinsics.checkNotNullParameter(outPadding, "p");
            throw null;
        }
        // The stored padding is used only when all four sides are nonzero. padding starts as all
        // zeros, so by default the superclass result applies.
        if (padding.left != 0 && padding.top != 0 && padding.right != 0 && padding.bottom != 0) {
            outPadding.set(padding);
            return true;
        }
        return super.getPadding(outPadding);
    }


    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Without this copy, draw and getOutline would use a stale or empty roundRect.
        roundRect.set(bounds);
    }

    @Override
    public boolean isStateful() {
        return super.isStateful();
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        // Returning false tells the framework that a state change needs no redraw.
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Rounded corners leave parts uncovered.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // A size of 0, which it has until set, falls back to 35 pixels in each dimension.
        return size.x > 0 ? size.x : 35;
    }

    @Override
    public int getIntrinsicHeight() {
        return size.y > 0 ? size.y : 35;
    }

    public RoundedDrawable(Context context, int color) {
        this.color = color;
        this.strokeWidth = 1f;
        // Converts 2 dp to pixels, giving 6 px at density 3; with no context it uses 5 px.
        this.radius = context != null ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()) : 5.0F;
        this.roundRect = new RectF();
        this.padding = new Rect();
        this.size = new Point();

        // Fill style paints the whole interior rather than just an outline.
        paint.setStyle(Paint.Style.FILL);
    }
}
