// Stands in for androidx.media2 (media2-player MediaPlayer), which is not served here. Plain
// stand-in: it decodes nothing. A started item "plays" for a fixed nominal length on the main
// looper's clock and then reports completion to the registered callbacks; pause stops that.
package androidx.media2.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.util.Pair;
import androidx.media2.common.MediaItem;
import androidx.media2.common.SessionPlayer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Plays one media item. Commands answer at once with a finished future.
 */
public class MediaPlayer extends SessionPlayer {
    /**
     * How long one play-through lasts. A delay (not an immediate post) so that a callback that
     * restarts playback on completion loops on the clock instead of flooding the looper.
     */
    static final long PLAY_LENGTH_MS = 15_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private MediaItem item;
    private boolean prepared;
    private boolean playing;
    private boolean closed;

    /**
     * The context is ignored here; the media2 player uses it to set up playback.
     */
    public MediaPlayer(Context context) {
    }

    public synchronized ListenableFuture<PlayerResult> setMediaItem(MediaItem item) {
        if (closed) return result(PlayerResult.RESULT_ERROR_INVALID_STATE);
        this.item = item;
        prepared = false;
        return result(PlayerResult.RESULT_SUCCESS);
    }

    public synchronized ListenableFuture<PlayerResult> prepare() {
        if (closed || item == null) return result(PlayerResult.RESULT_ERROR_INVALID_STATE);
        prepared = true;
        return result(PlayerResult.RESULT_SUCCESS);
    }

    @Override
    public synchronized ListenableFuture<PlayerResult> play() {
        if (closed || !prepared) return result(PlayerResult.RESULT_ERROR_INVALID_STATE);
        if (!playing) {
            playing = true;
            handler.postDelayed(completion, PLAY_LENGTH_MS);
        }
        return result(PlayerResult.RESULT_SUCCESS);
    }

    @Override
    public synchronized ListenableFuture<PlayerResult> pause() {
        if (closed || !prepared) return result(PlayerResult.RESULT_ERROR_INVALID_STATE);
        playing = false;
        handler.removeCallbacks(completion);
        return result(PlayerResult.RESULT_SUCCESS);
    }

    @Override
    public void close() {
        synchronized (this) {
            closed = true;
            playing = false;
            handler.removeCallbacks(completion);
        }
        super.close();
    }

    // The item has played to its end: stop, then tell every callback on its executor.
    private void complete() {
        synchronized (this) {
            if (!playing) return;
            playing = false;
        }
        for (Pair<PlayerCallback, Executor> pair : getCallbacks()) {
            PlayerCallback callback = pair.first;
            pair.second.execute(() -> callback.onPlaybackCompleted(this));
        }
    }

    /**
     * Each future is already done when returned, while media2 completes it only after the player
     * has acted.
     */
    private ListenableFuture<PlayerResult> result(int resultCode) {
        ResolvableFuture<PlayerResult> future = ResolvableFuture.create();
        future.set(new PlayerResult(resultCode, item));
        return future;
    }
}
