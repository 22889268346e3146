/*
 * Refreshes the weather shown by a WeatherHomeFragment for one location: invoke takes the
 * fragment's view model and starts three independent requests, realtime, hourly and daily, on the
 * same API with the location's longitude and latitude. Each chain maps the response, fetches on
 * the io scheduler, switches to the main thread for a side-effect consumer and an error consumer,
 * maps the result with the view model, and hands it to a setter built on that view model. The
 * three subscriptions are neither combined nor kept, so their results reach the view model in
 * whatever order the responses arrive.
 */
package app.weather.home;

import app.location.LocationInfo;
import app.weather.DailyForecastMapper;
import app.weather.DailyForecastObserver;
import app.weather.ErrorObserver;
import app.weather.HourlyErrorConsumer;
import app.weather.HourlyWeatherConsumer;
import app.weather.RealtimeErrorConsumer;
import app.weather.RealtimeWeatherConsumer;
import app.weather.RealtimeWeatherMapper;
import app.weather.WeatherLiveDataHolder;
import app.weather.forecast.CityWeather;
import app.weather.forecast.CurrentWeatherMapper;
import app.weather.forecast.CurrentWeatherSetter;
import app.weather.forecast.DailyWeatherData;
import app.weather.forecast.DailyWeatherMapper;
import app.weather.forecast.DailyWeatherSetter;
import app.weather.forecast.HourlyWeatherData;
import app.weather.forecast.HourlyWeatherMapper;
import app.weather.forecast.HourlyWeatherSetter;
import app.weather.forecast.WeatherViewModel;

import com.velratix.jj.weather.u.WeatherHomeFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * super(1) declares the arity of this one-argument function.
 */
public final class WeatherRefreshAction extends Lambda<Unit> implements Function1<LocationInfo, Unit> {
   public final WeatherHomeFragment fragment;

   public WeatherRefreshAction(WeatherHomeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(LocationInfo location) {
      WeatherViewModel viewModel = this.fragment.getViewModel();
      // A missing view model fails here, before any request is sent.
      if (viewModel == null) {
         throw new NullPointerException();
      }
      // The same pair is passed to all three requests, longitude first.
      String longitude = location.lng;
      String latitude = location.lat;

      // real-time weather
      Observable<CityWeather> realTime = WeatherLiveDataHolder.INSTANCE.getApi().getRealtime(longitude, latitude)
              .map(RealtimeWeatherMapper.INSTANCE)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnNext(RealtimeWeatherConsumer.INSTANCE)
              .doOnError(RealtimeErrorConsumer.INSTANCE)
              .map(new CurrentWeatherMapper<>(viewModel))
              .observeOn(AndroidSchedulers.mainThread());
      // Subscribes for the success callback only, so errors go to the default handler.
      realTime.subscribe(new CurrentWeatherSetter(viewModel)::invoke);

      // hourly weather
      Observable<DailyWeatherData> hourly = WeatherLiveDataHolder.INSTANCE.getApi().getHourly(longitude, latitude)
              .map(app.weather.CurrentWeatherMapper.INSTANCE)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnNext(HourlyWeatherConsumer.INSTANCE)
              .doOnError(HourlyErrorConsumer.INSTANCE)
              .map(new DailyWeatherMapper<>(viewModel))
              .observeOn(AndroidSchedulers.mainThread());
      // Because the first map sits before subscribeOn, it too runs on the io thread; everything
      // after observeOn runs on the main thread.
      hourly.subscribe(new DailyWeatherSetter(viewModel)::invoke);

      // fifteen days forecast
      Observable<HourlyWeatherData> daily = WeatherLiveDataHolder.INSTANCE.getApi().getDaily(longitude, latitude)
              .map(DailyForecastMapper.INSTANCE)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnNext(DailyForecastObserver.INSTANCE)
              .doOnError(ErrorObserver.INSTANCE)
              .map(new HourlyWeatherMapper<>(viewModel))
              .observeOn(AndroidSchedulers.mainThread());
      // The returned Disposable is dropped here, as in the other two streams, so nothing cancels a
      // request still running.
      daily.subscribe(new HourlyWeatherSetter(viewModel)::invoke);

      return Unit.INSTANCE;
   }
}
