/*
 * Loads GDT self-rendered native ads, keeps the first one delivered, and inflates a layout into
 * the host container that shows its cover, icon, title and description. load requests adCount ads
 * with unifiedListener. onADLoaded stores the first ad in adRef and calls onAdAvailable, which
 * attaches the view, binds click views and lifecycle, and attaches a media view for video ads. The
 * event and load listeners turn SDK callbacks into AdState updates through updateStatus; media
 * callbacks are only logged. refreshStatus maps the ad's app status to the call-to-action text and
 * runs after binding and on each SDK status change.
 */
package app.ads.gdt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.tencent.mars.xlog.Log;

import common.ui.BindingAdapters;

import ads.databinding.ItemGdtNativeBinding;

import app.ad.state.AdLoader;
import app.ad.state.AdState;
import app.logging.AppLogger;
import app.web.WebContainer;
import app.web.WebTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GdtNativeAdRender extends AdLoader<NativeUnifiedADData> {
    /**
     * Set once in onAdAvailable when a container exists and never cleared here. While it is null,
     * refreshStatus changes no button text.
     */
    public ItemGdtNativeBinding binding;
    /**
     * Receives the results of the request made in load, and is where this class fills adRef.
     */
    public final NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
        @Override
        public void onADLoaded(List<NativeUnifiedADData> list) {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.i(logger.tag, "native loaded. " + describeAd() + " c=" + list.size());
            // An empty delivery only logs; no status is set and no ad is stored.
            if (!list.isEmpty()) {
                NativeUnifiedADData data = list.get(0);
                // LOADED is reported on every non-empty delivery, but compareAndSet admits only
                // the first ad into adRef, so later deliveries neither replace it nor show a
                // second ad.
                updateStatus(createStatus(AdState.LOADED));
                if (adRef.compareAndSet(null, data)) {
                    onAdAvailable(data);
                }
            }
        }

        @Override
        public void onNoAD(AdError error) {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            // error may be null; the log then prints null for both code and message, and ERROR is
            // still reported.
            Log.w(logger.tag, "native no ad. " + describeAd() + " ["
                    + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + "]: "
                    + (error != null ? error.getErrorMsg() : null));
            updateStatus(createStatus(AdState.ERROR));
        }
    };
    /**
     * Attached to the ad only after its view is bound in onAdAvailable.
     */
    public final NativeADEventListener   eventListener   = new NativeADEventListener() {
        @Override
        public void onADClicked() {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.i(logger.tag, "native clicked. " + describeAd());
            updateStatus(createStatus(AdState.CLICKED));
        }

        @Override
        public void onADError(AdError error) {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.w(logger.tag, "native ev error. " + describeAd() + " ["
                    + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + "]: "
                    + (error != null ? error.getErrorMsg() : null));
            // Errors after display map to ERROR too, the same state a failed load reports.
            updateStatus(createStatus(AdState.ERROR));
        }

        @Override
        public void onADExposed() {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.i(logger.tag, "native exposed. " + describeAd());
            updateStatus(createStatus(AdState.EXPOSED));
        }

        @Override
        public void onADStatusChanged() {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.d(logger.tag, "native status changed. " + describeAd());
            // An app status change reruns the button text mapping instead of reporting an AdState.
            refreshStatus();
        }
    };
    /**
     * Only logs; no callback here changes the ad's state. It is registered only for pattern type
     * 2.
     */
    public final NativeADMediaListener   mediaListener   = new NativeADMediaListener() {
        @Override
        public void onVideoClicked() {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.d(logger.tag, "native video. " + describeAd() + ", clicked");
        }

        @Override
        public void onVideoCompleted() {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.d(logger.tag, "native video. " + describeAd() + ", completed");
        }

        @Override
        public void onVideoError(AdError error) {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.e(logger.tag, "native video. " + describeAd() + ", error ["
                    + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + "] "
                    + (error != null ? error.getErrorMsg() : null));
        }

        @Override
        public void onVideoInit() {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.d(logger.tag, "native video. " + describeAd() + ", init");
        }

        @Override
        public void onVideoLoaded(int videoDuration) {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.d(logger.tag, "native video. " + describeAd() + ", loaded");
        }

        @Override
        public void onVideoLoading() {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.d(logger.tag, "native video. " + describeAd() + ", loading");
        }

        @Override
        public void onVideoPause() {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.d(logger.tag, "native video. " + describeAd() + ", pause");
        }

        @Override
        public void onVideoReady() {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.d(logger.tag, "native video. " + describeAd() + ", ready");
        }

        @Override
        public void onVideoResume() {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.d(logger.tag, "native video. " + describeAd() + ", resume");
        }

        @Override
        public void onVideoStart() {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.d(logger.tag, "native video. " + describeAd() + ", start");
        }

        @Override
        public void onVideoStop() {
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.d(logger.tag, "native video. " + describeAd() + ", stop");
        }
    };

    public GdtNativeAdRender(Context context, WebTask adMeta) {
        super(context, adMeta);
    }

    @Override
    public void load() {
        // The placement code from the request selects the ad slot, and results arrive on
        // unifiedListener.
        NativeUnifiedAD nativeAd = new NativeUnifiedAD(context, adMeta.placementCode,
                unifiedListener);
        nativeAd.setVideoPlayPolicy(1);
        nativeAd.setVideoADContainerRender(1);
        // adCount ads are requested, yet only the first ad of the first non-empty delivery is
        // kept.
        nativeAd.loadData(adCount);
        updateStatus(createStatus(AdState.PREPARE));
    }

    @Override
    public void onAdAvailable(NativeUnifiedADData nativeUnifiedADData) {
        View view;

        // 一次性..
        if (binding != null) {
            // Another available ad that arrives after a view exists is ignored, and the first one
            // stays shown.
            return;
        }

        // I. add root view
        WebContainer container = getContainer();
        // With no container nothing is attached and no event listener is bound. The ad stays loaded
        // but is not shown.
        if (container == null) {
            view = null;
        } else {
            updateStatus(createStatus(AdState.ATTACH));
            // Inflated against the container's view group without attaching, so layout params fit
            // the parent while addAdView does the actual attach.
            ItemGdtNativeBinding inflated = ItemGdtNativeBinding.inflate(
                    LayoutInflater.from(context), container.getContainer(), false);

            // other pattern types only get the root view, no content
            int adPatternType = nativeUnifiedADData.getAdPatternType();
            if (adPatternType == 1 || adPatternType == 2 || adPatternType == 3) {
                if (adPatternType == 3) { // 三图
                    // For three-image ads the cover shows the first entry of the image list, which
                    // must not be empty or get(0) throws.
                    BindingAdapters.loadImage(inflated.cover, nativeUnifiedADData.getImgList().get(0),
                            false, null);
                } else { // 1图 or 视频
                    BindingAdapters.loadImage(inflated.cover, nativeUnifiedADData.getImgUrl(), false,
                            null);
                }
                BindingAdapters.loadImage(inflated.icon, nativeUnifiedADData.getIconUrl(), false, null);
                inflated.title.setText(nativeUnifiedADData.getTitle());
                inflated.subTitle.setText(nativeUnifiedADData.getDesc());
            }

            // The binding is stored before the view is added, so a reentrant onAdAvailable returns at
            // the guard.
            this.binding = inflated;
            container.addAdView(inflated.getRoot());
            view = inflated.getRoot();
        }

        // view is non-null exactly when a container was found, so listeners and lifecycle hooks
        // are bound only for an attached ad.
        if (view != null) {
            // II. 设置监听
            ItemGdtNativeBinding bound = this.binding;
            if (bound == null) {
                return;
            }

            // Without a lifecycle owner no NativeStatusObserver is added, so lifecycle events
            // never resume or destroy the ad here.
            LifecycleOwner owner = getLifecycleOwner();
            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();
                BindingAdapters.observeLifecycle(lifecycle,
                        new NativeStatusObserver(nativeUnifiedADData));
            }

            // Cover, icon and button become the click views handed to bindAdToView, with
            // adContainer as the ad's container view. Title and description are not among them.
            ArrayList list = CollectionsKt.arrayListOf(new View[]{bound.cover, bound.icon, bound.btn});
            nativeUnifiedADData.bindAdToView(this.context, bound.adContainer, null, list);
            nativeUnifiedADData.setNativeAdEventListener(this.eventListener);

            // 自渲染视频流
            if (nativeUnifiedADData.getAdPatternType() == 2) {
                // Only the video pattern, type 2, binds the media view with muted autoplay and
                // mediaListener, and the video view is made visible only after that binding.
                nativeUnifiedADData.bindMediaView(bound.video, new VideoOption.Builder()
                                .setAutoPlayMuted(true)
                                .setAutoPlayPolicy(0)
                                .build(),
                        this.mediaListener);
                bound.video.setVisibility(View.VISIBLE);
            }

            // Sets the first button text now that binding holds the button.
            refreshStatus();
        }
    }

    /**
     * Maps the stored ad's app status to the button label: 0, 16, 32 and 64 give 立即下载 (download
     * now), 1 gives 打开 (open), 2 gives 立即更新 (update now), 4 gives 查看 (view) and 8 gives 安装
     * (install). For example, 8 fails the tests for 0, 1, 2 and 4 and reaches the install branch.
     * Any other value leaves the label as it was.
     */
    public final void refreshStatus() {
        // Reads adRef rather than taking an argument, so before an ad is stored the call does
        // nothing, not even log.
        NativeUnifiedADData nativeUnifiedADData = adRef.get();
        if (nativeUnifiedADData != null) {
            int appStatus = nativeUnifiedADData.getAppStatus();
            if (appStatus != 0) {
                if (appStatus != 1) {
                    if (appStatus != 2) {
                        if (appStatus != 4) {
                            if (appStatus != 8) {
                                if (appStatus != 16) {
                                    if (appStatus != 32) {
                                        if (appStatus == 64) {
                                            Button button;
                                            ItemGdtNativeBinding bound = this.binding;
                                            // Each branch tolerates a missing binding or button,
                                            // so the call is harmless before onAdAvailable
                                            // attaches a view.
                                            if (!(bound == null || (button = bound.btn) == null)) {
                                                button.setText("立即下载");
                                            }
                                        }
                                    } else {
                                        Button button;
                                        ItemGdtNativeBinding bound = this.binding;
                                        if (!(bound == null || (button = bound.btn) == null)) {
                                            button.setText("立即下载");
                                        }
                                    }
                                } else {
                                    Button button;
                                    ItemGdtNativeBinding bound = this.binding;
                                    if (!(bound == null || (button = bound.btn) == null)) {
                                        button.setText("立即下载");
                                    }
                                }
                            } else {
                                Button button;
                                ItemGdtNativeBinding bound = this.binding;
                                if (!(bound == null || (button = bound.btn) == null)) {
                                    button.setText("安装");
                                }
                            }
                        } else {
                            Button button;
                            ItemGdtNativeBinding bound = this.binding;
                            if (!(bound == null || (button = bound.btn) == null)) {
                                button.setText("查看");
                            }
                        }
                    } else {
                        Button button;
                        ItemGdtNativeBinding bound = this.binding;
                        if (!(bound == null || (button = bound.btn) == null)) {
                            button.setText("立即更新");
                        }
                    }
                } else {
                    Button button;
                    ItemGdtNativeBinding bound = this.binding;
                    if (!(bound == null || (button = bound.btn) == null)) {
                        button.setText("打开");
                    }
                }
            } else {
                Button button;
                ItemGdtNativeBinding bound = this.binding;
                if (!(bound == null || (button = bound.btn) == null)) {
                    button.setText("立即下载");
                }
            }
            // Once an ad is stored, every status value is logged, including values that set no
            // label.
            AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:gdt");
            Log.i(logger.tag,
                    "native status changed. " + describeAd() + " (" + appStatus + ')');
        }
    }
}
