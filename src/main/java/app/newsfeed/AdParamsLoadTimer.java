/*
 * Measures an elapsed time in milliseconds, logs it with NativeAdLoadPolicy's tag, then emits it
 * as the single value and completes.
 */
package app.newsfeed;

import androidx.annotation.NonNull;

import app.logging.AppLogger;

import com.tencent.mars.xlog.Log;

/**
 * @see NativeAdLoadPolicy
 */
public final class AdParamsLoadTimer<T> implements io.reactivex.rxjava3.core.ObservableOnSubscribe<Long> {
    /**
     * @param emitter ObservableEmitter with Long
     * @see AdParamsLoadTimer
     */
    @Override
    public final void subscribe(@NonNull io.reactivex.rxjava3.core.ObservableEmitter<Long> emitter) {
        long start = System.currentTimeMillis();
        // The two clock reads run back to back, so the value covers only the gap between them,
        // such as 0 or 1.
        long cost = System.currentTimeMillis() - start;
        AppLogger.TaggedLogger logger = NativeAdLoadPolicy.logger;
        Log.d(logger.tag, "ads params load cost: " + cost);
        // A disposed emitter gets neither the value nor completion.
        if (!emitter.isDisposed()) {
            emitter.onNext(cost);
            emitter.onComplete();
        }
    }

    /**
     * @see NativeAdLoadPolicy
     */
    public static final AdParamsLoadTimer instance = new AdParamsLoadTimer<>();
}
