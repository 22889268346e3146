// Stand-in for Pangle's TTAdNative (com.bytedance.sdk.openadsdk), which is not served here: the
// ad requests. Each load answers on the main thread, as the SDK does, with ads made from the request
// (AdSlot): a request without a slot code id fails with onError. No network is used.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        Log.i(TTAdSdk.TAG, "load feed " + slot);
        main.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(40004, "no code id");
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new StubFeedAd(context, slot, i));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        Log.i(TTAdSdk.TAG, "load native " + slot);
        main.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(40004, "no code id");
                return;
            }
            List<TTNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new StubFeedAd(context, slot, i));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    /**
     * The timeout is only logged, and this stub never calls onTimeout, whereas Pangle's SDK
     * reports onTimeout when loading takes longer than that many milliseconds.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        Log.i(TTAdSdk.TAG, "load splash " + slot + ", timeout " + timeout);
        main.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(40004, "no code id");
                return;
            }
            listener.onSplashAdLoad(new TTSplashAd(context, slot));
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        Log.i(TTAdSdk.TAG, "load reward video " + slot);
        main.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(40004, "no code id");
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
