/*
 * Process-wide holder of three LiveData fields for realtime, hourly and daily weather. Each starts
 * with the same generic error resource until a consumer posts data. It also exposes the weather
 * API taken from ApiHolder.
 */
package app.weather;

import androidx.lifecycle.MutableLiveData;

import sense.base.module.common.ui.data.Resource;
import app.weather.api.WeatherApi;
import app.network.ApiHolder;
import app.weather.api.response.DailyWeather;
import app.weather.api.response.HourlyForecast;
import app.weather.api.response.RealtimeWeather;

public final class WeatherLiveDataHolder {
    public final static WeatherLiveDataHolder INSTANCE;
    public final static MutableLiveData<Resource<RealtimeWeather>> realtimeData;
    public final static MutableLiveData<Resource<HourlyForecast>> hourlyData;

    public static final MutableLiveData<Resource<DailyWeather>> forecastData;

    public final WeatherApi getApi(){
        // The value from ApiHolder.api is cast to WeatherApi on every call; nothing is cached
        // here.
        return(WeatherApi)ApiHolder.api.getValue();
    }
    static{
        WeatherLiveDataHolder holder=new WeatherLiveDataHolder();
        INSTANCE=holder;
        // Because each field starts in an error state, observers see an error rather than null
        // before the first request finishes; the error consumers post this same kind of value.
        realtimeData=new MutableLiveData<>(new Resource.ResourceError<>("error", null, 2));
        hourlyData=new MutableLiveData<>(new Resource.ResourceError<>("error", null, 2));
        forecastData=new MutableLiveData<>(new Resource.ResourceError<>("error", null, 2));
    }
}
