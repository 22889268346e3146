/*
 * An Epoxy Carousel built from a context alone, with no attribute set or style, and with no snap
 * helper factory.
 */
package app.ad.placeholder;

import android.content.Context;

import com.airbnb.epoxy.Carousel;

import org.jetbrains.annotations.NotNull;

/**
 * 横向滚动列表
 * */
public final class CarouselView extends Carousel {
    
    public CarouselView(@NotNull Context context) {
        super(context, null, 0);
    }

    @Override
    public Carousel.SnapHelperFactory getSnapHelperFactory() {
        return null;
    }
}
