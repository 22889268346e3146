package app.ui.drawable;

import android.graphics.Rect;

import n.o.b.h_2;

// Lazy initializer that supplies a new Rect.
public final class RectFactory extends h_2 implements n.o.a.a_2<Rect> {
    /**
     * Shared singleton passed as the lazy initializer, so no new factory object is created per
     * use.
     */
    public static final RectFactory INSTANCE = new RectFactory();

    public RectFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Rect();
    }
}
