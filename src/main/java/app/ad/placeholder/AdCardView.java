package app.ad.placeholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.view.AdSlotEntry;
import app.util.AdExtensionsKt;

/**
 * Home screen card that shows one ad slot: the slot's container view, moved here from any card
 * that held it before.
 */
public class AdCardView extends FrameLayout {

    public AdCardView(Context context) {
        super(context);
    }

    /**
     * A null entry just leaves the card empty.
     */
    public void setAdItem(AdSlotEntry adItem) {
        removeAllViews();
        if (adItem == null) {
            return;
        }
        ViewGroup container = adItem.getContainer();
        // A view may have only one parent. addView throws IllegalStateException if the container
        // is still attached elsewhere.
        AdExtensionsKt.removeFromParent(container);
        addView(container);
    }
}
