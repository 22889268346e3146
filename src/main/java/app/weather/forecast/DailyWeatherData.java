package app.weather.forecast;

import app.weather.api.response.DailyWeather;

/**
 * Holds the daily weather items.
 */
public final class DailyWeatherData extends WeatherData<DailyWeather> {
   public DailyWeatherData() {
      super(null);
   }
}
