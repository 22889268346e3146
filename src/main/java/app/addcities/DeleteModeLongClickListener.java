/*
 * Delete-mode long-press hook that calls the DeleteModeHost's current LongClickListener, if any.
 * It returns true in every case, so the press is consumed even with no listener.
 */
package app.addcities;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards delete-mode long presses to the adapter's listener, if set.
 */
public final class DeleteModeLongClickListener implements View.OnLongClickListener {
    public final DeleteModeHost adapter;

    public DeleteModeLongClickListener(DeleteModeHost adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        DeleteModeHost.LongClickListener listener = this.adapter.longClickListener;
        if (listener != null) {
            Intrinsics.checkExpressionValueIsNotNull(view, "v");
            listener.onLongClick(view);
        }
        return true;
    }
}
