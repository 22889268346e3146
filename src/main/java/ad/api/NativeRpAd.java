/*
 * Renders an image-style native ad into the web container the first time bind runs. It inflates a
 * layout and fills the picture, icon, title, description and button text from the ad item. It then
 * adds the view to the container and reports ATTACH and then EXPOSED. Clicks on the picture,
 * button and icon go to the base class's click listener. Its item list is the parser's plain ad
 * list.
 */
package ad.api;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.ad.state.AdState;
import ads.databinding.ItemApiNativeRpBinding;
import ad.list.AdItem;
import ad.list.AdListParser;
import app.web.WebContainer;
import app.web.WebTask;
import common.ui.BindingAdapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NativeRpAd extends ApiAdBase {

    /**
     * Set once the view has been added; while it is non-null, further bind calls do nothing.
     */
    public ItemApiNativeRpBinding binding;

    public NativeRpAd(Context context, WebTask ad) {
        super(context, ad);
    }

    @Override
    public void bind(Object data) {
        AdItem ad = (AdItem) data;

        // Stays null when there is no container, which also skips the click wiring below.
        View boundRoot = null;
        if (binding == null) {
            WebContainer container = getContainer();
            if (container != null) {

                updateStatus(createStatus(AdState.ATTACH));
                ItemApiNativeRpBinding binding = ItemApiNativeRpBinding.inflate(
                        LayoutInflater.from(context), container.getContainer(), false);
                String image = ad.attributes.get("image");
                // Missing attributes become empty strings, so the views never receive null.
                BindingAdapters.loadImage(binding.pic, image == null ? "" : image, false, null);
                BindingAdapters.loadImage(binding.icon, ad.getIcon(), false, null);
                String title = ad.attributes.get("title");
                binding.title.setText(title == null ? "" : title);
                String desc = ad.attributes.get("desc");
                binding.subTitle.setText(desc != null ? desc : "");
                binding.btn.setText(getButtonText());

                View itemView = binding.getRoot();
                container.addAdView(itemView);

                this.binding = binding;
                updateStatus(createStatus(AdState.EXPOSED));
                boundRoot = binding.getRoot();
            }
            if (boundRoot != null) {
                ItemApiNativeRpBinding binding = this.binding;
                if (binding != null) {
                    // Title and subtitle get no listener; only the picture, button and icon route
                    // to clickListener.
                    for (View clickable : CollectionsKt.listOf(binding.pic, binding.btn, binding.icon)) {
                        clickable.setOnClickListener(clickListener);
                    }
                }
            }
        }
    }

    @Override
    public List<AdItem> items(AdListParser lists) {
        return lists.adList;
    }
}
