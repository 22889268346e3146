/*
 * Kotlin callback that publishes a HourlyWeatherData into the view model's hourlyData; unlike the
 * daily and current setters, it does not call refreshCurrent.
 */
package app.weather.forecast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HourlyWeatherSetter extends Lambda<Unit> implements Function1<HourlyWeatherData, Unit> {
   public final WeatherViewModel viewModel;

   public HourlyWeatherSetter(WeatherViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke(HourlyWeatherData data) {
      this.viewModel.hourlyData.setValue(data);
      return Unit.INSTANCE;
   }
}
