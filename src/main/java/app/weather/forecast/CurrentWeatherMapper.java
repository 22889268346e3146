/*
 * RxJava mapping function that casts each incoming item to RealtimeWeather and converts it to a
 * CityWeather with WeatherViewModel.parseCurrent, using the view model it holds for formatting.
 */
package app.weather.forecast;

import app.weather.api.response.RealtimeWeather;

public final class CurrentWeatherMapper<T, R> implements io.reactivex.rxjava3.functions.Function<T, R> {
   public final WeatherViewModel viewModel;

   public CurrentWeatherMapper(WeatherViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object apply(Object input) {
      RealtimeWeather realtime = (RealtimeWeather)input;
      return WeatherViewModel.parseCurrent(this.viewModel, realtime);
   }
}
