/*
 * Callback the presenter calls with the CityInfo it receives from the event bus.
 */
package app.citypicker.callback;

import app.citypicker.model.CityInfo;

/**
 * city pick listener.
 */
public interface CityPickListener {
    void onCitySelected(CityInfo data);
}
