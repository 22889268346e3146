/*
 * Kotlin one-argument callback that stores a CityWeather in the view model's currentWeather, then
 * calls refreshCurrent, which adds the daily forecast's description and republishes the reading
 * when daily data already exists.
 */
package app.weather.forecast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CurrentWeatherSetter extends Lambda<Unit> implements Function1<CityWeather, Unit> {
   public final WeatherViewModel viewModel;

   public CurrentWeatherSetter(WeatherViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke(CityWeather weather) {
      this.viewModel.currentWeather.setValue(weather);
      WeatherViewModel.refreshCurrent(this.viewModel);
      return Unit.INSTANCE;
   }
}
