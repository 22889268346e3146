package app.weather.home;

import android.content.Context;
import android.location.Location;

import app.location.LocationInfo;
import app.weather.LocationRepository;

import i.g.a.a.a.base.AppHolder;
import i.g.a.a.a.base.BaseApp;
import app.di.module.AppComponent;
import base.core.di.AppComponentImpl;
import app.logging.AppLogger;

import i.m.a.d.b.o.x;

import java.util.Objects;

import l.a.a.b.k_2;
import l.a.a.f.e.c.m_2;

import o.e0;

/**
 * Resolves a location's coordinates. It fetches them by city name only when either coordinate is
 * still empty.
 */
public final class CityLocationLoader<T, R> implements l.a.a.e.e {
   public final LocationInfo cityInfo;

   public CityLocationLoader(LocationInfo city) {
      this.cityInfo = city;
   }

   @Override
   public Object apply(Object city) {
      LocationInfo info = (LocationInfo) city;
      k_2 result;
      // Both strings must be non-empty to skip geocoding. An empty latitude or longitude alone
      // forces a request.
      if (info.longitude.length() > 0 && info.latitude.length() > 0) {
         result = k_2.n(info);
      } else {
         // no coordinates yet: geocode the city name and map the answer onto the location
         AppLogger.log(new StringBuilder("request city location: ").append(this.cityInfo).
                 toString());
         AppComponent component = AppHolder.baseAppComponent;
         Context context = (BaseApp) ((AppComponentImpl) component).applicationProvider.get();
         new Location("none");
         context.getApplicationContext();
         // Each call builds a fresh lazy holder for the HTTP client, so the client is not shared
         // between calls.
         n.b clientHolder = x.i0(LocationRepository.HttpClientProvider.INSTANCE);
         String cityName = this.cityInfo.cityName;
         // The request runs on the scheduler chosen by s and converts with the LATEST strategy,
         // keeping only the newest item.
         l.a.a.b.f geocoded = k_2.g(new LocationRepository.GeocodeRequest((e0) ((n.f) clientHolder).getValue(), cityName))
                 .s(l.a.a.i.a_2.b)
                 .t(l.a.a.b.a_2.LATEST);
         CityLocationMapper mapper = new CityLocationMapper<>(this, info);
         // The mapper was just created, so this check never fails. It mirrors the library's own
         // null guard.
         Objects.requireNonNull(mapper, "mapper is null");
         l.a.a.f.e.b.k_2 mapped = new l.a.a.f.e.b.k_2<>(geocoded, mapper);
         result = new m_2<>(mapped);
      }

      return result;
   }
}
