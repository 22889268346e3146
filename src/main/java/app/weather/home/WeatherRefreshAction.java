package app.weather.home;

import app.location.LocationInfo;
import app.weather.DailyForecastMapper;
import app.weather.DailyForecastObserver;
import app.weather.ErrorObserver;
import app.weather.HourlyErrorConsumer;
import app.weather.HourlyWeatherConsumer;
import app.weather.HourlyWeatherResponseMapper;
import app.weather.RealtimeErrorConsumer;
import app.weather.RealtimeWeatherConsumer;
import app.weather.RealtimeWeatherMapper;
import app.weather.WeatherManager;
import app.weather.forecast.CurrentWeatherMapper;
import app.weather.forecast.CurrentWeatherSetter;
import app.weather.forecast.DailyWeatherMapper;
import app.weather.forecast.DailyWeatherSetter;
import app.weather.forecast.HourlyWeatherMapper;
import app.weather.forecast.HourlyWeatherSetter;
import app.weather.forecast.WeatherViewModel;

import com.velratix.jj.weather.u.WeatherHomeFragment;

import l.a.a.b.k_2;

import n.j_2;
import n.o.a.l_2;
import n.o.b.h_2;

/**
 * Starts the three weather requests for one location. Each request updates its own part of the
 * view model.
 */
public final class WeatherRefreshAction extends h_2 implements l_2<LocationInfo, j_2> {
   public final WeatherHomeFragment fragment;

   public WeatherRefreshAction(WeatherHomeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public j_2 invoke(LocationInfo location) {
      // Fails fast if the fragment has no view model. No request is made in that case.
      WeatherViewModel viewModel = WeatherHomeFragment.getViewModelOf(this.fragment);
      if (viewModel == null) {
         throw new NullPointerException();
      }
      String longitude = location.longitude;
      String latitude = location.latitude;

      // real-time weather
      k_2 realTime = WeatherManager.INSTANCE.getApi().getRealTimeWeather(longitude, latitude)
              .o(RealtimeWeatherMapper.INSTANCE)
              .s(l.a.a.i.a_2.b)
              .p(l.a.a.a.c.a_2.b())
              .i(RealtimeWeatherConsumer.INSTANCE, l.a.a.f.b.a_2.d, l.a.a.f.b.a_2.c, l.a.a.f.b.a_2.c)
              .i(l.a.a.f.b.a_2.d, RealtimeErrorConsumer.INSTANCE, l.a.a.f.b.a_2.c, l.a.a.f.b.a_2.c)
              .o(new CurrentWeatherMapper<>(viewModel))
              .p(l.a.a.a.c.a_2.b());
      // Subscribes for the success callback only. The argument 3 marks the first two callbacks as
      // defaults, so errors go to the default handler.
      l.a.a.g.a_2.g(realTime, null, null, new CurrentWeatherSetter(viewModel), 3);

      // hourly weather
      k_2 hourly = WeatherManager.INSTANCE.getApi().getHourlyWeather(longitude, latitude)
              .o(HourlyWeatherResponseMapper.INSTANCE)
              .s(l.a.a.i.a_2.b)
              .p(l.a.a.a.c.a_2.b())
              .i(HourlyWeatherConsumer.INSTANCE, l.a.a.f.b.a_2.d, l.a.a.f.b.a_2.c, l.a.a.f.b.a_2.c)
              .i(l.a.a.f.b.a_2.d, HourlyErrorConsumer.INSTANCE, l.a.a.f.b.a_2.c, l.a.a.f.b.a_2.c)
              .o(new HourlyWeatherMapper<>(viewModel))
              .p(l.a.a.a.c.a_2.b());
      l.a.a.g.a_2.g(hourly, null, null, new HourlyWeatherSetter(viewModel), 3);

      // fifteen days forecast
      k_2 daily = WeatherManager.INSTANCE.getApi().getFifteenDaysWeather(longitude, latitude)
              .o(DailyForecastMapper.INSTANCE)
              .s(l.a.a.i.a_2.b)
              .p(l.a.a.a.c.a_2.b())
              .i(DailyForecastObserver.INSTANCE, l.a.a.f.b.a_2.d, l.a.a.f.b.a_2.c, l.a.a.f.b.a_2.c)
              .i(l.a.a.f.b.a_2.d, ErrorObserver.INSTANCE, l.a.a.f.b.a_2.c, l.a.a.f.b.a_2.c)
              .o(new DailyWeatherMapper<>(viewModel))
              .p(l.a.a.a.c.a_2.b());
      l.a.a.g.a_2.g(daily, null, null, new DailyWeatherSetter(viewModel), 3);

      // Returns the unit value. The work continues in the background after this returns.
      return j_2.a;
   }
}
