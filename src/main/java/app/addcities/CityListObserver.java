/*
 * Reacts to changes in the added-cities data. On each success it feeds the same list to both the
 * normal and the delete-mode adapters and saves CityManager.addedCities under "cities:added". It
 * also performs a pending scroll to the top once. Values that are not a success are ignored.
 */
package app.addcities;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velratix.jj.weather.u.card.addcities.AddCitiesFragment;
import sense.base.module.common.ui.data.Resource;
import app.kvstore.KvRepo;
import app.weather.AddedCitiesSavedHandler;
import app.weather.CityManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CityListObserver<T> implements Observer {
    public final AddCitiesFragment fragment;
    public final RecyclerView recyclerView;

    public CityListObserver(AddCitiesFragment addCitiesFragment, RecyclerView recyclerView) {
        this.fragment = addCitiesFragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;
        // A null value fails on this line. Loading or error values leave both lists unchanged.
        if (resource.isSuccess()) {
            ListAdapter addCitiesAdapter = this.fragment.addCitiesAdapter;
            if (addCitiesAdapter == null) {
                // Both adapters must be assigned before the first success arrives, or this throws
                // Kotlin's uninitialized-property exception.
                Intrinsics.throwUninitializedPropertyAccessException("addCitiesAdapter");
                throw null;
            }
            addCitiesAdapter.submitList((List) resource.data);
            ListAdapter addCitiesDeleteAdapter = this.fragment.addCitiesDeleteAdapter;
            if (addCitiesDeleteAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addCitiesDeleteAdapter");
                throw null;
            }
            addCitiesDeleteAdapter.submitList((List) resource.data);
            // The saved list is read from CityManager.addedCities, not from the delivered value,
            // so the two match only when that is the data being observed.
            Resource resource2 = CityManager.addedCities.getValue();
            if (resource2 != null) {
                List list = (List) resource2.data;
                if (list != null) {
                    KvRepo.INSTANCE.rxStore().saveValue("cities:added", list).subscribe(AddedCitiesSavedHandler.INSTANCE::invoke);
                }
            }
            // scrollToTopPending is a one-shot flag: the first successful update after it is set
            // scrolls to position 0 and clears it.
            if (this.fragment.scrollToTopPending) {
                this.recyclerView.scrollToPosition(0);
                this.fragment.scrollToTopPending = false;
            }
        }
    }
}
