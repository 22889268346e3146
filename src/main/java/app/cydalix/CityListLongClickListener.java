package app.cydalix;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards card long presses to the host's listener, if set.
 */
public final class CityListLongClickListener implements View.OnLongClickListener {
    public final CydaLixHost host;

    public CityListLongClickListener(CydaLixHost cydaLixHost) {
        this.host = cydaLixHost;
    }

    @Override
    public final boolean onLongClick(View view) {
        CydaLixHost.LongClickListener listener = this.host.longClickListener;
        if (listener != null) {
            Intrinsics.checkExpressionValueIsNotNull(view, "v");
            listener.onLongClick(view);
        }
        // Always consumes the long press, even with no listener, so no click follows it.
        return true;
    }
}
