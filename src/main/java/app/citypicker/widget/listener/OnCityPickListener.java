package app.citypicker.widget.listener;

import app.citypicker.model.CityInfo;

/**
 * Receives the city tapped in the picker's list.
 */
public interface OnCityPickListener {
    /**
     * Called on each tap of a city name in CityListAdapter.
     */
    void selectCity(CityInfo city);
}
