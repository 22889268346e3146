/*
 * RxJava mapping function that casts each item to DailyWeather and converts it into
 * HourlyWeatherData through WeatherViewModel.parseHourly.
 */
package app.weather.forecast;

import app.weather.api.response.DailyWeather;

public final class HourlyWeatherMapper<T, R> implements io.reactivex.rxjava3.functions.Function<T, R> {
   public final WeatherViewModel viewModel;

   public HourlyWeatherMapper(WeatherViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object apply(Object input) {
      DailyWeather daily = (DailyWeather)input;
      return WeatherViewModel.parseHourly(this.viewModel, daily);
   }
}
