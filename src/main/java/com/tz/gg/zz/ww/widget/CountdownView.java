package com.tz.gg.zz.ww.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the seconds left of a splash ad and counts them down once a second after start(); the
 * listener hears the start and the end (zero).
 */
public class CountdownView extends TextView {

    public interface CountdownListener {
        void onStart();

        void onFinish();
    }

    /**
     * Main looper, so every tick changes the text on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int countDownTime;
    private CountdownListener countdownListener;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTime(int seconds) {
        countDownTime = seconds;
        setText(String.valueOf(seconds));
    }

    public void setCountdownListener(CountdownListener listener) {
        countdownListener = listener;
    }

    public void start() {
        if (countdownListener != null) {
            countdownListener.onStart();
        }
        // The first tick shows the start value at once; later ticks come a second apart.
        tick(countDownTime);
    }

    private void tick(int left) {
        setText(String.valueOf(left));
        // A start value of 0 or less finishes at once, with no delay.
        if (left <= 0) {
            if (countdownListener != null) {
                countdownListener.onFinish();
            }
            return;
        }
        // Example: starting at 3 shows 3, 2, 1, 0 over three seconds, then onFinish. Each call to
        // start begins its own chain.
        handler.postDelayed(() -> tick(left - 1), 1000L);
    }
}
