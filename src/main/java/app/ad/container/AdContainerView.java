package app.ad.container;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holder view of an ad that shows outside the page (a reward video); its tag carries the ad.
 */
public class AdContainerView extends FrameLayout {

    /**
     * Code-only constructor. Inflating this view from XML would need the AttributeSet constructor.
     */
    public AdContainerView(Context context) {
        super(context);
    }
}
