/*
 * Resolves a city's coordinates as an RxJava step: given a LocationInfo, it emits it unchanged
 * when latitude and longitude are already set, otherwise it geocodes the city name on the io
 * scheduler with an OkHttp client and passes the result through CityLocationMapper, which writes
 * the coordinates into that same LocationInfo before emitting it.
 */
package app.weather.home;

import android.content.Context;
import android.location.Location;

import app.location.LocationInfo;
import app.weather.LocationRepository;

import i.g.a.a.a.base.AppHolder;
import i.g.a.a.a.base.BaseApp;
import app.di.module.AppComponent;
import app.logging.AppLogger;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

public final class CityLocationLoader implements io.reactivex.rxjava3.functions.Function<LocationInfo, Observable<LocationInfo>> {
   public final LocationInfo cityInfo;

   public CityLocationLoader(LocationInfo city) {
      this.cityInfo = city;
   }

   @Override
   public Observable<LocationInfo> apply(LocationInfo city) {
      LocationInfo info = (LocationInfo) city;
      Observable result;
      // Both strings must be non-empty; an empty value, for example lng "" with lat set, sends the
      // city to geocoding, and a null one throws NullPointerException.
      if (info.lng.length() > 0 && info.lat.length() > 0) {
         result = Observable.just(info);
      } else {
         // no coordinates yet: geocode the city name and map the answer onto the location
         AppLogger.debug(new StringBuilder("request city location: ").append(this.cityInfo).
                 toString());
         AppComponent component = AppHolder.appComponent;
         Context context = (BaseApp) component.appInfoProvider.get();
         new Location("none");
         context.getApplicationContext();
         Lazy clientHolder = LazyKt.lazy(LocationRepository.HttpClientProvider.INSTANCE);
         // The geocoded name comes from the loader's own cityInfo, while CityLocationMapper writes
         // the coordinates into the argument info.
         String cityName = this.cityInfo.name;
         // The request runs on the io scheduler and converts with the LATEST strategy, keeping only
         // the newest item.
         Flowable geocoded = Observable.create(new LocationRepository.GeocodeRequest((OkHttpClient) clientHolder.getValue(), cityName))
                 .subscribeOn(Schedulers.io())
                 .toFlowable(BackpressureStrategy.LATEST);
         CityLocationMapper mapper = new CityLocationMapper<>(this, info);
         Objects.requireNonNull(mapper, "mapper is null");
         Flowable mapped = geocoded.map(mapper);
         // Converting back to an Observable gives both branches the same return type.
         result = mapped.toObservable();
      }

      return result;
   }
}
