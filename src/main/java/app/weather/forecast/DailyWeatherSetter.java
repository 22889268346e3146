/*
 * Kotlin callback that publishes a DailyWeatherData into the view model's dailyData, then calls
 * refreshCurrent so an existing current reading picks up the new forecast description.
 */
package app.weather.forecast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DailyWeatherSetter extends Lambda<Unit> implements Function1<DailyWeatherData, Unit> {
   public final WeatherViewModel viewModel;

   public DailyWeatherSetter(WeatherViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke(DailyWeatherData data) {
      this.viewModel.dailyData.setValue(data);
      WeatherViewModel.refreshCurrent(this.viewModel);
      return Unit.INSTANCE;
   }
}
