/*
 * Holds one cross-fade factory, built in the static initializer with a 300 millisecond duration
 * and cross-fade enabled, so the previous drawable fades out while the new one fades in.
 */
package app.glide;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import kotlin.jvm.internal.Intrinsics;

public final class FadeTransitions {
    public static final DrawableCrossFadeFactory crossFadeFactory;

    public FadeTransitions() {
        super();
    }

    static {
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        Intrinsics.checkNotNullExpressionValue(factory, "DrawableCrossFadeFactory\u2026FadeEnabled(true).build()");
        crossFadeFactory = factory;
    }
}
