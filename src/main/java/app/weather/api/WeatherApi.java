package app.weather.api;

import app.weather.api.response.DailyWeather;
import app.weather.api.response.HourlyForecast;
import app.weather.api.response.RealtimeWeather;
import l.a.a.b.k_2;
import r.j0.d;
import r.j0.p_2;

/**
 * Retrofit-style endpoints that take longitude and latitude as strings under the query keys x and
 * y.
 */
public interface WeatherApi {
    /**
     * All three calls share these argument names and order, so a swap sends the coordinates
     * transposed.
     */
    @d("cy/realtime")
    k_2<RealtimeResponse<RealtimeWeather>> getRealtime(@p_2("x") String longitude, @p_2("y") String latitude);

    @d("cy/daily")
    k_2<DailyResponse<DailyWeather>> getDaily(@p_2("x") String longitude, @p_2("y") String latitude);

    @d("cy/hourly")
    k_2<HourlyResponse<HourlyForecast>> getHourly(@p_2("x") String longitude, @p_2("y") String latitude);
}
