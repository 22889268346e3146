/*
 * A horizontal row of two text views built in code, label first and value second. setLabel and
 * setValue only replace their texts.
 */
package com.velratix.jj.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One labelled value of a weather card, label first, e.g. "湿度 65%".
 */
public class LabelLayout extends LinearLayout {
    private final TextView labelView;
    private final TextView valueView;

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        labelView = new TextView(context);
        valueView = new TextView(context);
        // Six density-independent pixels of left padding separate the value from the label. At
        // density 3 this truncates to 18 px.
        valueView.setPadding((int) (6 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(labelView);
        addView(valueView);
    }

    public void setLabel(CharSequence label) {
        labelView.setText(label);
    }

    public void setValue(CharSequence value) {
        valueView.setText(value);
    }
}
