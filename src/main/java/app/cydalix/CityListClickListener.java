package app.cydalix;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards card clicks to the host's listener; with none set the click is dropped.
 */
public final class CityListClickListener implements View.OnClickListener {
    public final CydaLixHost host;

    public CityListClickListener(CydaLixHost cydaLixHost) {
        this.host = cydaLixHost;
    }

    @Override
    public final void onClick(View view) {
        CydaLixHost.ClickListener listener = this.host.clickListener;
        if (listener != null) {
            Intrinsics.checkExpressionValueIsNotNull(view, "v");
            listener.onClick(view);
        }
    }
}
