/*
 * Unwraps an hourly forecast response for an RxJava map step. Both the top-level status and the
 * nested hourly status must equal "ok", or apply throws a RuntimeException with no message, which
 * the stream reports as an error. On success it returns result.hourly. INSTANCE can be shared
 * because the class keeps no state.
 */
package app.weather;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.weather.api.HourlyItem;
import app.weather.api.HourlyResponse;
import app.weather.api.response.HourlyForecast;

public final class CurrentWeatherMapper<T, R> implements Function<T, R> {
    public Object apply(Object t) {
        HourlyResponse resp = (HourlyResponse) t;
        boolean ok;
        if (Intrinsics.areEqual(resp.status, "ok")) {
            HourlyItem item = (HourlyItem) resp.result;
            HourlyForecast hourly;
            String status;
            if (item != null && (hourly = (HourlyForecast) item.hourly) != null) {
                status = hourly.status;
            } else {
                status = null;
            }
            // A missing result or hourly leaves status null, which fails the "ok" test instead of
            // throwing a NullPointerException.
            ok = Intrinsics.areEqual(status, "ok");
        } else {
            ok = false;
        }
        if (!ok) {
            throw new RuntimeException();
        }

        HourlyItem result = (HourlyItem) resp.result;
        if (result == null) {
            Intrinsics.throwNpe();
        }
        return result.hourly;
    }

    public static final CurrentWeatherMapper INSTANCE = new CurrentWeatherMapper();

    public CurrentWeatherMapper() {
    }
}
