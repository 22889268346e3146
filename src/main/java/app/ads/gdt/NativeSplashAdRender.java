/*
 * Loads native unified ads for a splash placement and draws its own splash layout, a cover image
 * plus a countdown, inside the loader's container, reporting AdState changes along the way. load
 * requests adCount ads and sends PREPARE. unifiedListener takes the first ad of the result, stores
 * it once in adRef and calls onAdAvailable. onAdAvailable inflates the binding, keeps it in
 * attachedRef, binds the ad with the cover as its click view and starts the countdown. The
 * countdown or a tap on it ends the ad with CLOSED.
 */
package app.ads.gdt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.tencent.mars.xlog.Log;
import com.tz.gg.zz.ww.widget.CountdownView;

import app.ad.state.AdLoader;
import app.ad.state.AdState;
import ads.databinding.ItemGdtSplashBinding;
import common.ui.BindingAdapters;
import app.web.WebContainer;
import app.web.WebTask;
import app.logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NativeSplashAdRender extends AdLoader<NativeUnifiedADData> {

    public final NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {


        @Override
        public void onADLoaded(List<NativeUnifiedADData> list) {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "native loaded. " + describeAd() + " c=" + list.size());
            // An empty result sends no status, so observers stay at PREPARE.
            if (list.isEmpty()) return;
            final NativeUnifiedADData adData = list.get(0);
            // LOADED is sent for every non-empty result, even when adRef already holds an ad and
            // onAdAvailable is skipped.
            updateStatus(createStatus(AdState.LOADED));
            if (adRef.compareAndSet(null, adData)) {
                onAdAvailable(adData);
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            // Either field of a null error is logged as null instead of throwing.
            Log.w(AppLogger.getLogger("ad:gdt").tag, "native no ad. " + describeAd() + " [" + (null == adError ? null : adError.getErrorCode()) + "]: " + (null == adError ? null : adError.getErrorMsg()));
            updateStatus(createStatus(AdState.ERROR));
        }
    };

    public final NativeADEventListener eventListener = new NativeADEventListener() {
        @Override
        public void onADExposed() {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "native exposed. " + describeAd());
            updateStatus(createStatus(AdState.EXPOSED));
        }

        @Override
        public void onADClicked() {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "native clicked. " + describeAd());
            updateStatus(createStatus(AdState.CLICKED));
        }

        @Override
        public void onADError(AdError adError) {
            Log.w(AppLogger.getLogger("ad:gdt").tag, "native ev error. " + describeAd() + " [" + (null == adError ? null : adError.getErrorCode()) + "]: " + (null == adError ? null : adError.getErrorMsg()));
            updateStatus(createStatus(AdState.ERROR));
        }

        @Override
        public void onADStatusChanged() {
            // Status changes are only logged and never mapped to an AdState.
            Log.d(AppLogger.getLogger("ad:gdt").tag, "native status changed. " + describeAd());
        }
    };

    @Override
    public void load() {
        // The loader is created for each call with the task's placement code, and results come
        // back through unifiedListener.
        NativeUnifiedAD adLoader = new NativeUnifiedAD(context, adMeta.placementCode, unifiedListener);
        adLoader.setVideoPlayPolicy(1);
        adLoader.setVideoADContainerRender(1);
        adLoader.loadData(adCount);
        updateStatus(createStatus(AdState.PREPARE));
    }

    @Override
    public void onAdAvailable(final NativeUnifiedADData adData) {
        if (null == adData) {
            throw new NullPointerException("adData");
        }
        // A binding in attachedRef means this ad is already attached. Returning here keeps a second cover
        // from being added to the container.
        if (attachedRef.get() != null) return;

        final WebContainer container = getContainer();

        final View renderTarget;
        if (container != null) {
            updateStatus(createStatus(AdState.ATTACH));

            // Passing the container with false takes layout params from it without attaching.
            // addAdView below does the attaching.
            ItemGdtSplashBinding binding = ItemGdtSplashBinding.inflate(
                    LayoutInflater.from(context),
                    container.getContainer(),
                    false
            );

            List<String> imageList = adData.getImgList();
            // Prefers the first entry of the image list and falls back to the single image URL.
            // For example, an empty or null-first list leads to getImgUrl().
            String url = CollectionsKt.firstOrNull(imageList);
            if (url == null) url = adData.getImgUrl();
            if (url == null || url.length() == 0) {
                // An empty URL is only logged and is still handed to loadImage.
                Log.w(AppLogger.getLogger("ad:gdt").tag, "splash get a empty url.");
            }
            BindingAdapters.loadImage(binding.cover, url, false, null);
            container.addAdView(binding.getRoot());

            // If another binding is already stored, attachedRef keeps it, and the code below works
            // on that stored binding.
            attachedRef.compareAndSet(null, binding);
            renderTarget = binding.getRoot();
        } else {
            renderTarget = null;
        }

        // Without a container nothing is attached and attachedRef stays null, so a later
        // onAdAvailable call can still attach.
        if (renderTarget == null) {
            Log.w(AppLogger.getLogger("ad:gdt").tag, "ad wait render to container. " + describeAd());
            return;
        }

        // attachedRef is untyped here, so the binding is read back with a cast.
        final ItemGdtSplashBinding binding = (ItemGdtSplashBinding) attachedRef.get();
        if (binding == null) throw new NullPointerException();

        // Only the cover counts as an ad click. The countdown has its own click handling below.
        ArrayList<View> clickArr = CollectionsKt.arrayListOf(new View[]{binding.cover});
        // Binds the ad to the layout's ad container with no extra layout params, so exposure and
        // click events reach eventListener.
        adData.bindAdToView(context, binding.adContainer, null, clickArr);
        adData.setNativeAdEventListener(eventListener);
        // The countdown runs for 5. Its finish and a tap on it both report CLOSED; a tap drops the
        // countdown's listener first, so CLOSED arrives once.
        binding.countDown.setCountDownTime(5);
        binding.countDown.setCountdownListener(new CountdownView.CountdownListener() {
            @Override
            public void onStart() {
                Log.i(AppLogger.getLogger("ad:gdt").tag, "ad count down start. " + describeAd());
            }

            @Override
            public void onFinish() {
                Log.i(AppLogger.getLogger("ad:gdt").tag, "ad count down finished. " + describeAd());
                updateStatus(createStatus(AdState.CLOSED));
            }
        });

        // tapping the countdown skips the ad
        binding.countDown.setOnClickListener(v -> {
            Log.i(AppLogger.getLogger("ad:gdt").tag, "ad skip. " + describeAd());
            binding.countDown.setCountdownListener(null);
            updateStatus(createStatus(AdState.CLOSED));
        });
        // The countdown starts only after both of its listeners are in place, so an early finish
        // is still reported.
        binding.countDown.start();
    }


    public NativeSplashAdRender(Context context, WebTask adMeta) {
        super(context, adMeta);
    }
}
