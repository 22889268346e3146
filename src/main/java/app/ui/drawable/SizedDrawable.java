package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import i.m.a.d.b.o.x;

import n.o.b.g_2;

// Drawable that draws nothing and only reports a fixed intrinsic size.
public final class SizedDrawable extends Drawable {

    public final int height;
    public final n.b paint;
    public final n.b bounds;
    public final int width;


    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // -2 is PixelFormat.TRANSPARENT, matching a drawable that paints no pixels.
        return -2;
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
            g_2.h("canvas");
            throw null;
        }

    }

    /**
     * Width and height are both set to size, so the reported intrinsic size is always square.
     */
    public SizedDrawable(int size) {
        this.width = size;
        this.height = size;
        // Paint and Rect are held behind lazy holders, so neither is allocated until first read.
        this.paint = x.i0(PaintFactory.INSTANCE);
        this.bounds = x.i0(RectFactory.INSTANCE);
    }
}
