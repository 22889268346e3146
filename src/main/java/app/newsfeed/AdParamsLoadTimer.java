package app.newsfeed;

import androidx.annotation.NonNull;

import app.logging.VLog;

import com.tencent.mars.xlog.Log;

/**
 * @see NativeAdLoadPolicy
 */
public final class AdParamsLoadTimer<T> implements l.a.a.b.m_2<T> {
    /**
     * @param emitter ObservableEmitter with Long
     * @see AdParamsLoadTimer
     */
    @Override
    public final void a(@NonNull l.a.a.b.l_2<Long> emitter) {
        // Start and end are read back to back, so the cost logged is near zero.
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        VLog.TaggedLogger logger = NativeAdLoadPolicy.logger;
        Log.d(logger.tag, "ads params load cost: " + cost);
        l.a.a.f.e.c.d.a_2<Long> createEmitter = (l.a.a.f.e.c.d.a_2) emitter;
        // Emits nothing once the subscriber has disposed.
        if (!createEmitter.g()) {
            createEmitter.b(cost);
            // Emits the single cost value, then completes.
            createEmitter.a();
        }
    }

    /**
     * @see NativeAdLoadPolicy
     */
    public static final AdParamsLoadTimer instance = new AdParamsLoadTimer<>();
}
