/*
 * Forwards host lifecycle events to a MediaPlayer: pause on ON_PAUSE, play on ON_RESUME and close
 * on ON_DESTROY, while every other event is ignored.
 */
package ad.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.media2.player.MediaPlayer;

import androidx.lifecycle.LifecycleEventObserver;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerLifecycleObserver implements LifecycleEventObserver {

    public final MediaPlayer player;

    public PlayerLifecycleObserver(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_PAUSE:
                Intrinsics.checkNotNullExpressionValue(player.pause(), "player.pause()");
                break;
            case ON_RESUME:
                Intrinsics.checkNotNullExpressionValue(player.play(), "player.play()");
                break;
            case ON_DESTROY:
                // After close the player is released; the observer does nothing to remove itself
                // from the lifecycle.
                player.close();
                break;
        }
    }
}
