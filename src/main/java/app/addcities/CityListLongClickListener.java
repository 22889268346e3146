/*
 * Adapter-level long-press hook for add-city cards that defers to whichever LongClickListener the
 * adapter holds at the moment of the press.
 */
package app.addcities;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards card long presses to the adapter's listener, if set.
 */
public final class CityListLongClickListener implements View.OnLongClickListener {
    public final AddCitiesAdapter adapter;

    public CityListLongClickListener(AddCitiesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        AddCitiesAdapter.LongClickListener listener = this.adapter.longClickListener;
        if (listener != null) {
            Intrinsics.checkExpressionValueIsNotNull(view, "v");
            listener.onLongClick(view);
        }
        // Returns true even with no listener set, so the press is consumed and no click follows
        // it.
        return true;
    }
}
