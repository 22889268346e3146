package ad.api;

import androidx.media2.common.SessionPlayer;

import n.o.b.g_2;

/**
 * Restarts the player on completion so the video loops.
 */
public final class VideoPlayerCallback extends SessionPlayer.PlayerCallback {
    @Override
    public void onPlaybackCompleted(SessionPlayer player) {
        if (player == null) {
            g_2.h("player");
            throw null;
        }
        player.play();
    }
}
