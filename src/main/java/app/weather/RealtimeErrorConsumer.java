/*
 * RxJava error consumer that sets WeatherLiveDataHolder.realtimeData back to the generic error
 * resource it starts with, ignoring the throwable's details.
 */
package app.weather;

import sense.base.module.common.ui.data.Resource;
import io.reactivex.rxjava3.functions.Consumer;

public final class RealtimeErrorConsumer<T> implements Consumer<Throwable> {
    public static final RealtimeErrorConsumer INSTANCE=new RealtimeErrorConsumer();
    @Override
    public void accept(Throwable it){
        WeatherLiveDataHolder.realtimeData.postValue(new Resource.ResourceError<>("error", null, 2));
    }
}
