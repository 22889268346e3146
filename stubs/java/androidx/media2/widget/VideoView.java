// Stands in for androidx.media2 (media2-widget VideoView), which is not served here. Plain
// stand-in view: it shows no frames, only the dark area a video would fill.
package androidx.media2.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media2.common.SessionPlayer;

/**
 * The view a player's video is shown in.
 */
public class VideoView extends FrameLayout {
    private SessionPlayer player;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Only stored; no video is drawn, unlike media2.
     */
    public void setPlayer(SessionPlayer player) {
        this.player = player;
    }
}
