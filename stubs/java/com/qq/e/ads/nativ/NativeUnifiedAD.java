// Stand-in for GDT's NativeUnifiedAD (com.qq.e.ads.nativ), which is not served here: a native ad
// request for one placement id. loadData answers on the main thread with that many ads made from the
// request (no network), each of the next pattern type in turn (one picture, three pictures, video),
// as a server hands out its different ads; an empty placement id fails with onNoAD.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {

    private static final int[] PATTERN_TYPES = {1, 3, 2};
    private static int served;

    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Ignored in this stub, unlike the GDT SDK, which applies the policy to the video ads it
     * loads.
     */
    public void setVideoPlayPolicy(int policy) {
    }

    public void setVideoADContainerRender(int render) {
    }

    public void loadData(int count) {
        Log.i("GDT", "load native " + posId + " x" + count);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(4001, "no placement id"));
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new NativeUnifiedADData(context, posId, i, PATTERN_TYPES[served++ % 3]));
            }
            listener.onADLoaded(ads);
        });
    }
}
