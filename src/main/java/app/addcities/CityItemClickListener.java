/*
 * Makes the tapped city the current one. It reads the entry at the view's position from
 * CityManager.addedCities, writes it to CityManager.currentCity and saves it under "city:current".
 * It then logs a click event carrying the city name and notifies the hosting activity through
 * CityChangeHost. Each later step re-reads currentCity rather than using the picked value
 * directly.
 */
package app.addcities;

import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velratix.jj.weather.u.card.addcities.AddCitiesFragment;
import sense.base.module.common.ui.data.Resource;
import app.kvstore.KvRepo;
import ad.session.EventDispatcher;
import com.weather.app.core.CityChangeHost;
import app.weather.CityManager;
import app.weather.CurrentCitySavedHandler;
import app.location.LocationInfo;

import java.util.List;

public final class CityItemClickListener implements AddCitiesAdapter.ClickListener {
    public final AddCitiesFragment fragment;
    public final RecyclerView recyclerView;

    @Override
    public void onClick(View view) {
        int childLayoutPosition = this.fragment.getBinding().cityList.getChildLayoutPosition(view);
        Resource resource = CityManager.addedCities.getValue();
        List list;
        LocationInfo selected;
        if (resource != null && (list = (List) resource.data) != null) {
            // list.get throws when the layout position is -1 or past the end of the list.
            selected = (LocationInfo) list.get(childLayoutPosition);
        } else {
            selected = null;
        }
        // With no list loaded, currentCity is cleared to null rather than keeping its old value.
        CityManager.currentCity.setValue(selected != null ? new Resource.Success<>(selected) : null);
        Resource current = CityManager.currentCity.getValue();
        if (current != null) {
            LocationInfo currentCity = (LocationInfo) current.data;
            if (currentCity != null) {
                // The save runs asynchronously, and its result goes to CurrentCitySavedHandler.
                KvRepo.INSTANCE.rxStore().saveValue("city:current", currentCity).subscribe(CurrentCitySavedHandler.INSTANCE::invoke);
            }
        }
        Resource current2 = CityManager.currentCity.getValue();
        String currentCityName;
        // The event's "what" value is the city's name. It is "w" when a success carries no city or
        // no name, and "unknown" when currentCity is null or not a success.
        if (current2 != null && current2.isSuccess()) {
            LocationInfo city = (LocationInfo) current2.data;
            if (city != null) {
                currentCityName = city.name;
                if (currentCityName == null) {
                    currentCityName = "w";
                }
            } else {
                currentCityName = "w";
            }
        } else {
            currentCityName = "unknown";
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("what", currentCityName);
        EventDispatcher.INSTANCE.logEventWithParams("citySelect_City_click", params);
        params.clear();
        FragmentActivity activity = this.fragment.getActivity();
        // Only an activity that implements CityChangeHost is notified; any other host just keeps
        // the stored change without a callback.
        CityChangeHost cityChangeHost = (CityChangeHost) (activity instanceof CityChangeHost ? activity : null);
        if (cityChangeHost != null) {
            cityChangeHost.onCityChanged();
        }
    }

    public CityItemClickListener(AddCitiesFragment addCitiesFragment, RecyclerView recyclerView) {
        this.fragment = addCitiesFragment;
        this.recyclerView = recyclerView;
    }
}
