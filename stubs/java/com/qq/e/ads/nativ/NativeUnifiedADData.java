// Stand-in for GDT's NativeUnifiedADData (com.qq.e.ads.nativ), which is not served here: one
// self-rendered native ad. It is made from the request: a title and text naming the placement id and
// a placeholder image (a small solid PNG as a data URL, so nothing is fetched); its pattern type
// (1 one picture, 3 three pictures, 2 video, which plays nothing) is the one NativeUnifiedAD gives it.
// It advertises an app not yet installed (status 0). Binding it to the app's container reports the
// exposure once the container is on screen, and taps on the click views as clicks; the first tap
// downloads the app: the status turns to downloading (4), then downloaded (8) three seconds later,
// each change told through onADStatusChanged.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.Collections;
import java.util.List;

public class NativeUnifiedADData {

    private static final String PLACEHOLDER_IMAGE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAIAAAC0SDtlAAAAFElEQVR42mOYsOMBSYhhVMOg0AAAVZ42kKw/lHMAAAAASUVORK5CYII=";

    private final String posId;
    private final int index;
    private final int patternType;
    private int appStatus;
    private final Handler main = new Handler(Looper.getMainLooper());
    private NativeADEventListener listener;
    private boolean exposed;
    private boolean destroyed;

    NativeUnifiedADData(Context context, String posId, int index, int patternType) {
        this.posId = posId;
        this.index = index;
        this.patternType = patternType;
    }

    public int getAdPatternType() {
        return patternType;
    }

    public String getTitle() {
        return "GDT ad " + posId + (index > 0 ? " #" + (index + 1) : "")
                + (patternType == 3 ? " (three pictures)" : patternType == 2 ? " (video)" : "");
    }

    public String getDesc() {
        return "Sample ad for placement " + posId;
    }

    public String getImgUrl() {
        return PLACEHOLDER_IMAGE;
    }

    public List<String> getImgList() {
        return Collections.nCopies(patternType == 3 ? 3 : 1, PLACEHOLDER_IMAGE);
    }

    public String getIconUrl() {
        return PLACEHOLDER_IMAGE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void bindAdToView(Context context, NativeAdContainer container,
            FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        for (View v : clickViews) {
            v.setOnClickListener(view -> {
                Log.i("GDT", "click " + posId);
                if (listener != null && !destroyed) {
                    listener.onADClicked();
                    if (appStatus == 0) {
                        changeStatus(4);
                        main.postDelayed(() -> changeStatus(8), 3000);
                    }
                }
            });
        }
        if (container.isAttachedToWindow()) {
            main.post(this::expose);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    main.post(NativeUnifiedADData.this::expose);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void expose() {
        if (!exposed && listener != null && !destroyed) {
            exposed = true;
            Log.i("GDT", "exposed " + posId);
            listener.onADExposed();
        }
    }

    private void changeStatus(int status) {
        appStatus = status;
        Log.i("GDT", "app status " + status + " " + posId);
        if (listener != null && !destroyed) {
            listener.onADStatusChanged();
        }
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing in this stub, so no video plays and the media listener is never called, unlike
     * the GDT SDK.
     */
    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
