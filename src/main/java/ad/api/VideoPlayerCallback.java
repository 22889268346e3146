/*
 * Restarts playback each time the player reports completion, which makes the ad video loop for as
 * long as the player lives.
 */
package ad.api;

import androidx.media2.common.SessionPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerCallback extends SessionPlayer.PlayerCallback {
    @Override
    public void onPlaybackCompleted(SessionPlayer player) {
        if (player == null) {
            Intrinsics.checkNotNullParameter(player, "player");
            throw null;
        }
        player.play();
    }
}
