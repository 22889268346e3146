// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk): the ad TTAdNative answers a feed or
// native request with. It is made from the request: a title and text naming the slot code, and a
// placeholder image (a small solid PNG as a data URL, so nothing is fetched). It is a picture ad
// that opens a page (image mode 3, interaction type 3). Registering the app's views reports the show
// once the container is on screen, and taps on those views as clicks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

final class StubFeedAd implements TTFeedAd {

    static final String PLACEHOLDER_IMAGE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAIAAAC0SDtlAAAAFElEQVR42mOYsOMBSYhhVMOg0AAAVZ42kKw/lHMAAAAASUVORK5CYII=";

    private final Context context;
    private final AdSlot slot;
    private final int index;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean shown;

    StubFeedAd(Context context, AdSlot slot, int index) {
        this.context = context;
        this.slot = slot;
        this.index = index;
    }

    @Override
    public String getTitle() {
        return "Pangle ad " + slot.codeId + (index > 0 ? " #" + (index + 1) : "");
    }

    @Override
    public String getDescription() {
        return "Sample ad for slot " + slot.codeId + ", image " + slot.imageWidth + "x"
                + slot.imageHeight;
    }

    @Override
    public TTImage getIcon() {
        return new TTImage(PLACEHOLDER_IMAGE);
    }

    @Override
    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(PLACEHOLDER_IMAGE));
    }

    @Override
    public int getInteractionType() {
        return 3;
    }

    @Override
    public int getImageMode() {
        return 3;
    }

    /**
     * Ignored: there is no video, so this listener is never called, unlike the SDK.
     */
    @Override
    public void setVideoAdListener(VideoAdListener listener) {
    }

    /**
     * A new empty frame on every call, where the SDK gives its video view.
     */
    @Override
    public View getAdView() {
        return new FrameLayout(context);
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
            List<View> creativeViews, final AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(view -> {
                Log.i(TTAdSdk.TAG, "click " + slot.codeId);
                listener.onAdClicked(view, this);
            });
        }
        for (View v : creativeViews) {
            v.setOnClickListener(view -> {
                Log.i(TTAdSdk.TAG, "creative click " + slot.codeId);
                listener.onAdCreativeClick(view, this);
            });
        }
        if (container.isAttachedToWindow()) {
            main.post(() -> show(listener));
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    main.post(() -> show(listener));
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void show(AdInteractionListener listener) {
        if (!shown) {
            shown = true;
            Log.i(TTAdSdk.TAG, "show " + slot.codeId);
            listener.onAdShow(this);
        }
    }
}
