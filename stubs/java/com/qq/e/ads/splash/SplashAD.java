// Stand-in for GDT's SplashAD (com.qq.e.ads.splash), which is not served here: a splash ad the SDK
// renders itself. fetchAdOnly answers on the main thread (an empty placement id fails with onNoAD);
// showAd puts the placeholder picture, a title made from the request and a "跳过" (skip) label into
// the container, reports the show and exposure, ticks each second, and is dismissed by a tap on skip
// or after the fetch delay's worth of seconds (five at most). A tap on the picture is a click.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        Log.i("GDT", "load splash " + posId);
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(4001, "no placement id"));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(0x90, 0xb8, 0xe0));
        TextView title = new TextView(context);
        title.setText("GDT splash " + posId);
        title.setTextColor(Color.BLACK);
        view.addView(title, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(Color.BLACK);
        skip.setOnClickListener(v -> dismiss());
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        view.setOnClickListener(v -> {
            Log.i("GDT", "splash click " + posId);
            listener.onADClicked();
        });
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        main.post(() -> {
            Log.i("GDT", "splash show " + posId);
            listener.onADPresent();
            listener.onADExposure();
            // The GDT SDK takes fetchDelay as the fetch time-out. Here it sets the countdown in
            // whole seconds, clamped to 1..5: 3000 gives 3, and 800 gives 1.
            tick(Math.min(5, Math.max(1, fetchDelay / 1000)));
        });
    }

    private void tick(int left) {
        if (dismissed) {
            return;
        }
        listener.onADTick(left * 1000L);
        if (left <= 0) {
            dismiss();
            return;
        }
        main.postDelayed(() -> tick(left - 1), 1000);
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            Log.i("GDT", "splash dismissed " + posId);
            listener.onADDismissed();
        }
    }
}
