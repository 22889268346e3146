/*
 * Singleton no-argument function that returns a fresh Rect on each invoke; SizedDrawable passes it
 * to LazyKt.lazy.
 */
package app.ui.drawable;

import android.graphics.Rect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazy initializer that supplies a new Rect.
public final class RectFactory extends Lambda<Rect> implements Function0<Rect> {
    public static final RectFactory INSTANCE = new RectFactory();

    public RectFactory() {
        // Arity 0 marks this as a function that takes no arguments.
        super(0);
    }

    @Override
    public final Rect invoke() {
        return new Rect();
    }
}
