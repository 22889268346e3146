/*
 * RxJava error consumer that sets WeatherLiveDataHolder.hourlyData back to the same generic error
 * resource it starts with, ignoring the throwable.
 */
package app.weather;

import sense.base.module.common.ui.data.Resource;
import io.reactivex.rxjava3.functions.Consumer;

public final class HourlyErrorConsumer<T> implements Consumer<Throwable> {
    public static final HourlyErrorConsumer INSTANCE=new HourlyErrorConsumer();
    @Override
    public void accept(Throwable it) {
        WeatherLiveDataHolder.hourlyData.postValue(new Resource.ResourceError<>("error", null, 2));
    }
}
