/*
 * Unwraps a daily forecast response for an RxJava map step. Both the top-level status and the
 * nested daily status must equal "ok", or apply throws a RuntimeException with no message, which
 * the stream reports as an error. On success it returns result.daily. INSTANCE can be shared
 * because the class keeps no state.
 */
package app.weather;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.weather.api.DailyItem;
import app.weather.api.DailyResponse;
import app.weather.api.response.DailyWeather;

public final class DailyForecastMapper<T, R> implements Function<T, R> {

    public Object apply(Object t) {
        DailyResponse resp = (DailyResponse) t;
        boolean ok;
        if (Intrinsics.areEqual(resp.status, "ok")) {
            DailyItem item = (DailyItem) resp.result;
            DailyWeather daily;
            String status;
            if (item != null && (daily = (DailyWeather) item.daily) != null) {
                status = daily.status;
            } else {
                status = null;
            }
            // A missing result or daily leaves status null, so the check fails instead of
            // dereferencing null.
            ok = Intrinsics.areEqual(status, "ok");
        } else {
            ok = false;
        }
        if (!ok) {
            throw new RuntimeException();
        }

        DailyItem result = (DailyItem) resp.result;
        if (result == null) {
            Intrinsics.throwNpe();
        }
        return result.daily;
    }

    public static final DailyForecastMapper INSTANCE = new DailyForecastMapper();

    public DailyForecastMapper() {
    }
}
