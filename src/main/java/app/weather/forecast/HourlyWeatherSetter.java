package app.weather.forecast;

/**
 * Only stores the value; it does not refresh the current row.
 */
public final class HourlyWeatherSetter extends n.o.b.h_2 implements n.o.a.l_2<HourlyWeatherData, n.j_2> {
   public final WeatherViewModel viewModel;

   public HourlyWeatherSetter(WeatherViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final n.j_2 invoke(HourlyWeatherData data) {
      this.viewModel.hourlyData.setValue(data);
      return n.j_2.a;
   }
}
