package app.ui.drawable;

import android.graphics.Paint;

import n.o.b.h_2;

// Lazy initializer that supplies a new Paint.
public final class PaintFactory extends h_2 implements n.o.a.a_2<Paint> {
    /**
     * Shared singleton passed as the lazy initializer, so no new factory object is created per
     * use.
     */
    public static final PaintFactory INSTANCE = new PaintFactory();

    public PaintFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Paint();
    }
}
