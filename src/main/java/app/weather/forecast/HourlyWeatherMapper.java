package app.weather.forecast;

import app.weather.api.response.HourlyForecast;

/**
 * Maps an hourly forecast to hourly data through parseHourly.
 */
public final class HourlyWeatherMapper<T, R> implements io.reactivex.rxjava3.functions.Function<T, R> {
   public final WeatherViewModel viewModel;

   public HourlyWeatherMapper(WeatherViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object apply(Object input) {
      HourlyForecast forecast = (HourlyForecast)input;
      return WeatherViewModel.parseHourly(this.viewModel, forecast);
   }
}
