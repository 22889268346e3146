/*
 * Removes the tapped city from the shared added-cities list while in delete mode, then leaves
 * delete mode. The tapped view's layout position picks the entry to drop. A filtered copy is
 * posted back to CityManager.addedCities as a success, where observers such as CityListObserver
 * refresh the lists and save it.
 */
package app.addcities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velratix.jj.weather.u.card.addcities.AddCitiesFragment;
import sense.base.module.common.ui.data.Resource;
import kotlin.collections.CollectionsKt;
import app.weather.CityManager;

import java.util.ArrayList;
import java.util.List;

public final class CityDeleteClickListener implements DeleteModeHost.ClickListener {
    public final AddCitiesFragment fragment;
    public final RecyclerView recyclerView;

    @Override
    public void onClick(View view) {
        // The layout position serves as the index into addedCities, which only holds while the
        // list shows exactly that data in the same order.
        final int childLayoutPosition = this.fragment.getBinding().cityList.getChildLayoutPosition(view);
        Resource resource = CityManager.addedCities.getValue();
        if (resource != null) {
            Iterable list = (List) resource.data;
            if (list != null) {
                List arrayList = new ArrayList();
                int i = 0;
                // Copies every entry except the one at the tapped index. For example, [A, B, C]
                // with position 1 posts [A, C]. A position outside the list, such as -1, removes
                // nothing.
                for (Object next : list) {
                    int i2 = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (childLayoutPosition != i) {
                        arrayList.add(next);
                    }
                    i = i2;
                }
                // postValue delivers on the main thread later, so getValue may still return the
                // old list right after this call.
                CityManager.addedCities.postValue(new Resource.Success<>(arrayList));
            }
        }
        // Delete mode is turned off after each delete.
        AddCitiesFragment.setDeleteMode(this.fragment, false);
    }

    public CityDeleteClickListener(AddCitiesFragment addCitiesFragment, RecyclerView recyclerView) {
        this.fragment = addCitiesFragment;
        this.recyclerView = recyclerView;
    }
}
