/*
 * RxJava mapping function that casts each item to HourlyForecast and converts it into
 * DailyWeatherData through WeatherViewModel.parseDaily.
 */
package app.weather.forecast;

import app.weather.api.response.HourlyForecast;

public final class DailyWeatherMapper<T, R> implements io.reactivex.rxjava3.functions.Function<T, R> {
   public final WeatherViewModel viewModel;

   public DailyWeatherMapper(WeatherViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object apply(Object input) {
      HourlyForecast forecast = (HourlyForecast)input;
      return WeatherViewModel.parseDaily(this.viewModel, forecast);
   }
}
