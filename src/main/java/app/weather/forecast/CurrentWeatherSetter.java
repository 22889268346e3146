package app.weather.forecast;

/**
 * Stores the current row, then reapplies the daily description.
 */
public final class CurrentWeatherSetter extends n.o.b.h_2 implements n.o.a.l_2<CityWeather, n.j_2> {
   public final WeatherViewModel viewModel;

   public CurrentWeatherSetter(WeatherViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final n.j_2 invoke(CityWeather weather) {
      this.viewModel.currentWeather.setValue(weather);
      WeatherViewModel.refreshCurrent(this.viewModel);
      return n.j_2.a;
   }
}
