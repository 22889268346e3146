/*
 * RxJava success consumer that posts a received realtime weather value as Resource.Success to
 * WeatherLiveDataHolder.realtimeData; for a null value the Kotlin check throws and nothing is
 * posted.
 */
package app.weather;

import sense.base.module.common.ui.data.Resource;
import app.weather.api.response.RealtimeWeather;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class RealtimeWeatherConsumer<T> implements Consumer<RealtimeWeather> {
    public static final RealtimeWeatherConsumer INSTANCE=new RealtimeWeatherConsumer();
    @Override
    public void accept(RealtimeWeather realtime){
        Intrinsics.checkExpressionValueIsNotNull(realtime, "realtime");
        WeatherLiveDataHolder.realtimeData.postValue(new Resource.Success(realtime));
    }
}
