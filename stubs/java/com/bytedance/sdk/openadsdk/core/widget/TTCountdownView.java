// Stand-in for Pangle's TTCountdownView (com.bytedance.sdk.openadsdk.core.widget), which is not
// served here: the SDK's countdown label for a self-rendered splash, under the SDK's own short member
// names. a() starts counting down the set seconds, one a second on the main thread; the listener
// hears a() at the start and b() at zero.
package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class TTCountdownView extends TextView {

    /** Told when the countdown starts (a) and when it reaches zero (b). */
    public interface a {
        void a();

        void b();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private int seconds;
    private a listener;

    public TTCountdownView(Context context) {
        super(context);
    }

    public TTCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountDownTime(int seconds) {
        this.seconds = seconds;
        setText(String.valueOf(seconds));
    }

    public void setCountdownListener(a listener) {
        this.listener = listener;
    }

    public void a() {
        if (listener != null) {
            listener.a();
        }
        tick(seconds);
    }

    private void tick(int left) {
        setText(String.valueOf(left));
        if (left <= 0) {
            if (listener != null) {
                listener.b();
            }
            return;
        }
        main.postDelayed(() -> tick(left - 1), 1000);
    }
}
