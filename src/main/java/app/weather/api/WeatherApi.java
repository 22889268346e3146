/*
 * Retrofit endpoints for the three weather feeds. Each returns an RxJava Observable of the
 * matching envelope, with coordinates passed as string query parameters.
 */
package app.weather.api;

import app.weather.api.response.DailyWeather;
import app.weather.api.response.HourlyForecast;
import app.weather.api.response.RealtimeWeather;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {
    /**
     * Longitude goes in x and latitude in y, in the same order for all three calls.
     */
    @GET("cy/realtime")
    Observable<RealtimeResponse<RealtimeWeather>> getRealtime(@Query("x") String longitude, @Query("y") String latitude);

    @GET("cy/daily")
    Observable<DailyResponse<DailyWeather>> getDaily(@Query("x") String longitude, @Query("y") String latitude);

    @GET("cy/hourly")
    Observable<HourlyResponse<HourlyForecast>> getHourly(@Query("x") String longitude, @Query("y") String latitude);
}
