package app.weather.forecast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Only stores the value; it does not refresh the current row.
 */
public final class DailyWeatherSetter extends Lambda<Unit> implements Function1<DailyWeatherData, Unit> {
   public final WeatherViewModel viewModel;

   public DailyWeatherSetter(WeatherViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke(DailyWeatherData data) {
      this.viewModel.dailyData.setValue(data);
      return Unit.INSTANCE;
   }
}
