/*
 * Singleton no-argument function that returns a fresh Paint on each invoke; SizedDrawable passes
 * it to LazyKt.lazy.
 */
package app.ui.drawable;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazy initializer that supplies a new Paint.
public final class PaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final PaintFactory INSTANCE = new PaintFactory();

    public PaintFactory() {
        // Arity 0 marks this as a function that takes no arguments.
        super(0);
    }

    @Override
    public final Paint invoke() {
        return new Paint();
    }
}
