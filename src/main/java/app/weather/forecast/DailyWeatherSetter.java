package app.weather.forecast;

/**
 * Stores the daily data, then refreshes the current row's description.
 */
public final class DailyWeatherSetter extends n.o.b.h_2 implements n.o.a.l_2<DailyWeatherData, n.j_2> {
   public final WeatherViewModel viewModel;

   public DailyWeatherSetter(WeatherViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final n.j_2 invoke(DailyWeatherData data) {
      this.viewModel.dailyData.setValue(data);
      WeatherViewModel.refreshCurrent(this.viewModel);
      return n.j_2.a;
   }
}
