/*
 * Reports any stream failure by posting a ResourceError with message "error" and null data to
 * forecastData. The throwable itself is discarded.
 */
package app.weather;

import io.reactivex.rxjava3.functions.Consumer;

import sense.base.module.common.ui.data.Resource;

public final class ErrorObserver<T> implements Consumer<Throwable> {
    public static final ErrorObserver INSTANCE = new ErrorObserver();

    public void accept(Throwable it) {
        WeatherLiveDataHolder.forecastData.postValue(new Resource.ResourceError<>("error", null));
    }

    public ErrorObserver() {
    }
}
