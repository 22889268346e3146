/*
 * Result of parseDaily: per-hour CityWeather items together with the HourlyForecast they were
 * parsed from.
 */
package app.weather.forecast;

import app.weather.api.response.HourlyForecast;

public final class DailyWeatherData extends WeatherData<HourlyForecast> {
   public DailyWeatherData() {
      super(null);
   }
}
