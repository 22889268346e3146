package app.weather.forecast;

import app.weather.api.response.DailyWeather;

/**
 * Maps a daily response to daily data through parseDaily.
 */
public final class DailyWeatherMapper<T, R> implements io.reactivex.rxjava3.functions.Function<T, R> {
   public final WeatherViewModel viewModel;

   public DailyWeatherMapper(WeatherViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object apply(Object input) {
      DailyWeather daily = (DailyWeather)input;
      return WeatherViewModel.parseDaily(this.viewModel, daily);
   }
}
