/*
 * Long-pressing a card in the add-city list switches the fragment into delete mode through
 * AddCitiesFragment.setDeleteMode. The list reference is stored but not read here.
 */
package app.addcities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velratix.jj.weather.u.card.addcities.AddCitiesFragment;

public final class CityAddLongClickListener implements AddCitiesAdapter.LongClickListener {
    public final AddCitiesFragment fragment;
    public final RecyclerView recyclerView;

    @Override
    public void onLongClick(View view) {
        AddCitiesFragment.setDeleteMode(this.fragment, true);
    }

    public CityAddLongClickListener(AddCitiesFragment addCitiesFragment, RecyclerView recyclerView) {
        this.fragment = addCitiesFragment;
        this.recyclerView = recyclerView;
    }
}
