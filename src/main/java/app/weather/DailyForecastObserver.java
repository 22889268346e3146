/*
 * Posts each daily forecast it receives to WeatherLiveDataHolder.forecastData, wrapped in
 * Resource.Success. ErrorObserver writes failures to the same field.
 */
package app.weather;

import io.reactivex.rxjava3.functions.Consumer;

import sense.base.module.common.ui.data.Resource;
import app.weather.api.response.DailyWeather;

public final class DailyForecastObserver<T> implements Consumer<DailyWeather> {
    public static final DailyForecastObserver INSTANCE = new DailyForecastObserver();

    public void accept(DailyWeather daily) {
        WeatherLiveDataHolder.forecastData.postValue(new Resource.Success<>(daily));
    }

    public DailyForecastObserver() {
    }
}
