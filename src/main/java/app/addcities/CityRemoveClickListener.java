/*
 * Delete-button handler for one card in delete mode. The first card cannot be removed and shows a
 * toast instead. Any other position forwards the click to the DeleteModeHost's listener, if one is
 * set.
 */
package app.addcities;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.common.util.BindingAdapters;

import kotlin.jvm.internal.Intrinsics;

public final class CityRemoveClickListener implements View.OnClickListener {
    public final DeleteModeHost adapter;
    public final int position;

    public CityRemoveClickListener(DeleteModeHost adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is fixed when the listener is built, so the card created at position 0
        // refuses deletion on every click.
        if (this.position == 0) {
            Intrinsics.checkExpressionValueIsNotNull(view, "v");
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "v.context");
            // The toast uses the activity behind the view's context when there is one, and
            // otherwise the application context.
            Context unwrapActivity = BindingAdapters.unwrapActivity(context, null);
            if (unwrapActivity == null) {
                unwrapActivity = context.getApplicationContext();
            }
            Toast.makeText(unwrapActivity, "至少保留一个城市", Toast.LENGTH_SHORT).show();
            return;
        }
        DeleteModeHost.ClickListener listener = this.adapter.clickListener;
        if (listener != null) {
            Intrinsics.checkExpressionValueIsNotNull(view, "v");
            listener.onClick(view);
        }
    }
}
