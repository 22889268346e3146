// Stands in for androidx.media2 (media2-common SessionPlayer), which is not served here. Plain
// stand-in: only the members this app calls, written from its callers.
package androidx.media2.common;

import androidx.core.util.Pair;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A player that reports its events to registered callbacks, each on its own executor.
 */
public abstract class SessionPlayer implements Closeable {

    private final List<Pair<PlayerCallback, Executor>> callbacks = new ArrayList<>();

    public abstract ListenableFuture<PlayerResult> play();

    public abstract ListenableFuture<PlayerResult> pause();

    /**
     * This stub adds the same callback again and accepts nulls; media2 ignores a repeat and throws
     * on a null argument.
     */
    public final void registerPlayerCallback(Executor executor, PlayerCallback callback) {
        synchronized (callbacks) {
            callbacks.add(new Pair<>(callback, executor));
        }
    }

    /** A copy of the registered callbacks with their executors. */
    protected final List<Pair<PlayerCallback, Executor>> getCallbacks() {
        synchronized (callbacks) {
            return new ArrayList<>(callbacks);
        }
    }

    @Override
    public void close() {
        synchronized (callbacks) {
            callbacks.clear();
        }
    }

    /** Player events; each method does nothing unless overridden. */
    public abstract static class PlayerCallback {
        public void onPlaybackCompleted(SessionPlayer player) {
        }
    }

    /** Outcome of one player command. */
    public static class PlayerResult {
        public static final int RESULT_SUCCESS = 0;
        public static final int RESULT_ERROR_INVALID_STATE = -2;

        private final int resultCode;
        private final MediaItem item;

        public PlayerResult(int resultCode, MediaItem item) {
            this.resultCode = resultCode;
            this.item = item;
        }
    }
}
