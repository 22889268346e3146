package com.weather.app.core;

/**
 * The activity told when the user picks another current city in the city list.
 */
public interface CityChangeHost {
    /**
     * Carries no city; the host reads the new current city itself.
     */
    void onCityChanged();
}
