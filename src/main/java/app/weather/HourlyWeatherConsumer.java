/*
 * RxJava success consumer that wraps a received hourly forecast in Resource.Success and posts it
 * to WeatherLiveDataHolder.hourlyData; for a null forecast the Kotlin check throws instead.
 */
package app.weather;

import sense.base.module.common.ui.data.Resource;
import app.weather.api.response.HourlyForecast;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class HourlyWeatherConsumer<T> implements Consumer<HourlyForecast> {
    public static final HourlyWeatherConsumer INSTANCE=new HourlyWeatherConsumer();
    @Override
    public void accept(HourlyForecast hourly) {
        Intrinsics.checkExpressionValueIsNotNull(hourly, "hourly");
        WeatherLiveDataHolder.hourlyData.postValue(new Resource.Success<>(hourly));
    }
}
