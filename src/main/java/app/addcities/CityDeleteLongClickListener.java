/*
 * Long-pressing a card while in delete mode turns delete mode off through
 * AddCitiesFragment.setDeleteMode, the reverse of CityAddLongClickListener. The list reference is
 * stored but not read here.
 */
package app.addcities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velratix.jj.weather.u.card.addcities.AddCitiesFragment;

public final class CityDeleteLongClickListener implements DeleteModeHost.LongClickListener {
    public final AddCitiesFragment fragment;
    public final RecyclerView recyclerView;

    @Override
    public void onLongClick(View view) {
        AddCitiesFragment.setDeleteMode(this.fragment, false);
    }

    public CityDeleteLongClickListener(AddCitiesFragment addCitiesFragment, RecyclerView recyclerView) {
        this.fragment = addCitiesFragment;
        this.recyclerView = recyclerView;
    }
}
