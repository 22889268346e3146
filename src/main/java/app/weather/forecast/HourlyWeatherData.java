package app.weather.forecast;

import app.weather.api.response.HourlyForecast;

/**
 * Holds the hourly forecast items.
 */
public final class HourlyWeatherData extends WeatherData<HourlyForecast> {
   public HourlyWeatherData() {
      super(null);
   }
}
