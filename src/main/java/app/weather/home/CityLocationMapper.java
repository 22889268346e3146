/*
 * Final step of the city geocoding: it casts each emitted value to a GeocodeResult, copies its
 * latitude and longitude into the held LocationInfo in place, logs both, and returns that same
 * object.
 */
package app.weather.home;

import app.location.LocationInfo;
import app.weather.LocationRepository;

import app.logging.AppLogger;

public final class CityLocationMapper<T, R> implements io.reactivex.rxjava3.functions.Function<T, R> {
   public final CityLocationLoader loader;
   public final LocationInfo cityInfo;

   public CityLocationMapper(CityLocationLoader loader, LocationInfo cityInfo) {
      this.loader = loader;
      this.cityInfo = cityInfo;
   }

   @Override
   @SuppressWarnings("unchecked")
   public R apply(T value) {
      // Any upstream item of another type fails here with ClassCastException.
      LocationRepository.GeocodeResult result = (LocationRepository.GeocodeResult) value;
      LocationInfo info = this.cityInfo;
      info.lat = result.latitude;
      info.lng = result.longitude;

      AppLogger.debug(new StringBuilder("city location fetched: ").append(loader.cityInfo).append(", ").append(this.cityInfo.lat).append(", ").append(this.cityInfo.lng).
              toString());
      return (R) this.cityInfo;
   }
}
