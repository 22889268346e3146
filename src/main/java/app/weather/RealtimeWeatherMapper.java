/*
 * Unwraps a realtime weather API response into its RealtimeWeather. It throws a RuntimeException
 * unless both the response status and the inner realtime status equal "ok". Inside an RxJava map,
 * that exception becomes an error signal instead of a value.
 */
package app.weather;

import app.weather.api.RealtimeItem;
import app.weather.api.RealtimeResponse;
import app.weather.api.response.RealtimeWeather;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class RealtimeWeatherMapper<T,R> implements Function<RealtimeResponse, RealtimeWeather> {
    public static final RealtimeWeatherMapper INSTANCE=new RealtimeWeatherMapper();
    @Override
    public final RealtimeWeather apply(RealtimeResponse response) {
        boolean valid;
        // Example: status "ok" with a realtime status of "failed" gives valid false. A null result
        // or a null realtime also gives false, since areEqual(null, "ok") is false.
        if (Intrinsics.areEqual(response.status, "ok")) {
            RealtimeItem result = (RealtimeItem) response.result;
            RealtimeWeather realtime;
            String realtimeStatus;
            if (result != null && (realtime = (RealtimeWeather) result.realtime) != null) {
                realtimeStatus = realtime.status;
            } else {
                realtimeStatus = null;
            }
            valid = Intrinsics.areEqual(realtimeStatus, "ok");
        } else {
            valid = false;
        }
        if(valid){
            Object result = response.result;
            if (result == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            return (RealtimeWeather) ((RealtimeItem) result).realtime;
        }else{
            // The exception has no message or cause, so it does not say which of the two status
            // checks failed.
            throw new RuntimeException();
        }
    }
}
