/*
 * A vertical LinearLayout that inflates a fixed skeleton layout resource into itself when
 * constructed; it holds no state to bind.
 */
package app.ad.placeholder;

import android.content.Context;
import android.widget.LinearLayout;

import com.mc.mrhtq.tq.R;

import org.jetbrains.annotations.NotNull;

/**
 * 骨架屏
 * */
public final class LoadingPlaceView extends LinearLayout {

    public LoadingPlaceView(@NotNull Context context) {
        super(context, null, 0);
        inflate(context, R.layout.meger_loading_place, this);
        setOrientation(VERTICAL);
    }
}
