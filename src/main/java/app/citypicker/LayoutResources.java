package app.citypicker;

import com.mc.mrhtq.tq.R;

/**
 * The picker's layout resources, as the app's R names them.
 */
public final class LayoutResources {
    /**
     * Values are the app's R ids, so a renamed layout must be renamed here too.
     */
    public static final int city_picker = R.layout.city_picker;
    public static final int city_picker_header = R.layout.city_picker_header;
}
