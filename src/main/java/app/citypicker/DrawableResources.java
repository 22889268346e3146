package app.citypicker;

import com.mc.mrhtq.tq.R;

/**
 * The picker's drawable resources, as the app's R names them.
 */
public final class DrawableResources {
    /**
     * Values are the app's R ids, so a renamed resource must be renamed here too.
     */
    public static final int header_city_bg = R.drawable.header_city_bg;
    public static final int back_normal = R.drawable.back_normal;
    public static final int button_selector = R.drawable.button_selector;
}
