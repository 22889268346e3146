// Stand-in for Pangle's TTSplashAd (com.bytedance.sdk.openadsdk), which is not served here: a
// splash ad the SDK renders itself. Its view shows the placeholder image, a title made from the
// request and a "跳过" (skip) label. Once on screen it reports the show; a tap on it is a click, a tap
// on skip a skip, and after five seconds the time is over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TTSplashAd {

    private final Context context;
    private final AdSlot slot;
    private final Handler main = new Handler(Looper.getMainLooper());
    private FrameLayout view;
    private AdInteractionListener listener;
    private boolean shown;
    private boolean closed;

    TTSplashAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public View getSplashView() {
        if (view == null) {
            view = new FrameLayout(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.rgb(0x90, 0xb8, 0xe0));
            view.addView(image, new FrameLayout.LayoutParams(-1, -1));
            TextView title = new TextView(context);
            title.setText("Pangle splash " + slot.codeId);
            title.setTextColor(Color.BLACK);
            view.addView(title, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
            TextView skip = new TextView(context);
            skip.setText("跳过");
            skip.setTextColor(Color.BLACK);
            skip.setOnClickListener(v -> close(true));
            view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            view.setOnClickListener(v -> {
                if (listener != null) {
                    Log.i(TTAdSdk.TAG, "splash click " + slot.codeId);
                    listener.onAdClicked(v, 4);
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    main.post(TTSplashAd.this::show);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        if (view != null && view.isAttachedToWindow()) {
            main.post(this::show);
        }
    }

    private void show() {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        Log.i(TTAdSdk.TAG, "splash show " + slot.codeId);
        // Type 4 is fixed in this stub, while Pangle's SDK passes the served ad's own interaction
        // type here.
        listener.onAdShow(view, 4);
        main.postDelayed(() -> close(false), 5000);
    }

    private void close(boolean skipped) {
        if (closed || listener == null) {
            return;
        }
        closed = true;
        Log.i(TTAdSdk.TAG, (skipped ? "splash skip " : "splash time over ") + slot.codeId);
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
