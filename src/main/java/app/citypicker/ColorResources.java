package app.citypicker;

import com.mc.mrhtq.tq.R;

/**
 * The picker's color resources, as the app's R names them.
 */
public final class ColorResources {
    /**
     * Values are the app's R ids, so a renamed resource must be renamed here too.
     */
    public static final int primaryColor = R.color.primaryColor;
    public static final int black = R.color.black;
}
