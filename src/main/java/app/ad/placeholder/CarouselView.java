package app.ad.placeholder;

import android.content.Context;

import i.a.a.g_2;

import org.jetbrains.annotations.NotNull;

/**
 * 横向滚动列表
 * */
public final class CarouselView extends g_2 {
    
    /**
     * Null attribute set and zero default style.
     */
    public CarouselView(@NotNull Context context) {
        super(context, null, 0);
    }

    @Override
    public Void getSnapHelperFactory() {
        return null;
    }
}
