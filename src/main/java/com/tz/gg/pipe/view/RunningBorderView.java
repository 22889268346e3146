/*
 * Shows a border drawable as this view's background and runs its animation only while the view can
 * be seen. The constructor builds the drawable, installs it as the background and keeps it in
 * borderDrawable. Visibility changes, attachment and layout all call updateAnimation, which starts
 * or stops the drawable by the current state. Detachment stops it directly.
 */
package com.tz.gg.pipe.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import app.ui.border.RotatingBorderDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class RunningBorderView extends View {
    public RotatingBorderDrawable borderDrawable;

    public RunningBorderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // Converts 5 dp to pixels; at density 3.0 this gives 15 px, which is passed as both of the
        // first two arguments.
        float borderWidth = resources.getDisplayMetrics().density * 5.0f;
        RotatingBorderDrawable rotatingBorderDrawable = new RotatingBorderDrawable(borderWidth, borderWidth, 1000L, new int[]{0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF00BCD4, 0xFF3F51B5, 0xFF5E35B1, 0xFFF44336});
        setBackgroundDrawable(rotatingBorderDrawable);
        this.borderDrawable = rotatingBorderDrawable;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        Intrinsics.checkParameterIsNotNull(changedView, "changedView");
        super.onVisibilityChanged(changedView, visibility);
        // This also runs when an ancestor's visibility changes, but updateAnimation checks only
        // this view's own visibility.
        updateAnimation();
    }

    public final void updateAnimation() {
        // The animation runs only when the view is visible, attached and laid out at a non-zero
        // size; in every other case it is stopped.
        if (getVisibility() == VISIBLE && isAttachedToWindow() && getWidth() > 0 && getHeight() > 0) {
            RotatingBorderDrawable rotatingBorderDrawable = this.borderDrawable;
            if (rotatingBorderDrawable != null) {
                rotatingBorderDrawable.start();
                return;
            } else {
                // Kotlin's uninitialized-property exception is always thrown here, so the
                // following throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("borderDrawable");
                throw null;
            }
        }
        RotatingBorderDrawable rotatingBorderDrawable2 = this.borderDrawable;
        if (rotatingBorderDrawable2 != null) {
            rotatingBorderDrawable2.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("borderDrawable");
            throw null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Still attached until this returns, so the animation is stopped directly.
        borderDrawable.stop();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The first layout gives the view its non-zero size, so the animation cannot start before
        // this point.
        updateAnimation();
    }
}
