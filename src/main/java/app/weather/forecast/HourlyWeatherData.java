/*
 * Result of parseHourly: per-day CityWeather items together with the DailyWeather they were parsed
 * from.
 */
package app.weather.forecast;

import app.weather.api.response.DailyWeather;

public final class HourlyWeatherData extends WeatherData<DailyWeather> {
   public HourlyWeatherData() {
      super(null);
   }
}
