package app.cydalix;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards delete-mode long presses to the host's listener, if set.
 */
public final class DeleteModeLongClickListener implements View.OnLongClickListener {
    public final DeleteModeHost host;

    public DeleteModeLongClickListener(DeleteModeHost deleteModeHost) {
        this.host = deleteModeHost;
    }

    @Override
    public final boolean onLongClick(View view) {
        DeleteModeHost.LongClickListener listener = this.host.longClickListener;
        if (listener != null) {
            Intrinsics.checkExpressionValueIsNotNull(view, "v");
            listener.onLongClick(view);
        }
        // Always consumes the event, even with no listener.
        return true;
    }
}
