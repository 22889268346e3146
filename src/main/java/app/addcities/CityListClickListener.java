package app.addcities;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards card clicks to the adapter's listener; with none set the click is dropped.
 */
public final class CityListClickListener implements View.OnClickListener {
    public final AddCitiesAdapter adapter;

    public CityListClickListener(AddCitiesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        AddCitiesAdapter.ClickListener listener = this.adapter.clickListener;
        if (listener != null) {
            Intrinsics.checkExpressionValueIsNotNull(view, "v");
            listener.onClick(view);
        }
    }
}
