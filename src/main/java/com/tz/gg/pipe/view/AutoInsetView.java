/*
 * Measures its height as the top system window inset and its width as the parent allows, so it is
 * zero tall until insets arrive.
 */
package com.tz.gg.pipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

/**
 * An empty view as tall as the status bar, so the content below it starts under the bar.
 */
public class AutoInsetView extends View {
    private int insetTop;

    public AutoInsetView(Context context) {
        this(context, null);
    }

    public AutoInsetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Lays out again only when the top inset changes, and returns the insets unconsumed for
        // other views.
        if (insetTop != insets.getSystemWindowInsetTop()) {
            insetTop = insets.getSystemWindowInsetTop();
            requestLayout();
        }
        return insets;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asks for a fresh dispatch, so a view attached after the window got its insets still
        // learns the height.
        requestApplyInsets();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), insetTop);
    }
}
