/*
 * Starts playback of one MediaPlayer when run; it serves as the listener for the player's prepare
 * future.
 */
package ad.api;

import androidx.media2.player.MediaPlayer;

public final class PlayRunnable implements Runnable {
    public final MediaPlayer player;

    public PlayRunnable(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        player.play();
    }
}
