/*
 * Handles each result of a fused location query, passed in as an untyped Object. An
 * IpLocationResult has its adcode posted on the default EventBus as a CityName, and its optional
 * coordinates written to MMKV. A plain Location has its coordinates written to the same keys and
 * then starts a reverse-geocode request on the IO scheduler, whose outcome goes to the AdCode
 * handlers. Any other object is only logged.
 */
package app.weather;

import android.location.Location;

import app.citypicker.model.CityName;
import app.storage.kv.KvStore;

import com.tencent.mars.xlog.Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationQueryHandler extends Lambda<Unit> implements Function1<Object, Unit> {
  @Override
  public Unit invoke(final Object it) {
    Log.i(CityManager.getLogger(CityManager.instance).tag, "RxLocation queryFused:" + it);
    if (it instanceof LocationRepository.IpLocationResult) {
      String adcode = ((LocationRepository.IpLocationResult) it).adcode;
      EventBus.getDefault().post(new CityName(adcode));

      // geoLocation may be null; the values are then logged and stored as "null"
      Location geoLocation = ((LocationRepository.IpLocationResult) it).geoLocation;
      Log.i(CityManager.getLogger(CityManager.instance).tag,
          "RxLocation longitude:" + (geoLocation != null ? Double.valueOf(geoLocation.getLongitude()) : null)
              + " latitude:" + (geoLocation != null ? Double.valueOf(geoLocation.getLatitude()) : null));
      KvStore.getInstance().mmkv.encode("app:location:longitude",
          String.valueOf(geoLocation != null ? Double.valueOf(geoLocation.getLongitude()) : null));
      KvStore.getInstance().mmkv.encode("app:location:latitude",
          String.valueOf(geoLocation != null ? Double.valueOf(geoLocation.getLatitude()) : null));
    } else if (it instanceof Location) {
      Log.i(CityManager.getLogger(CityManager.instance).tag,
          "RxLocation longitude:" + ((Location)it).getLongitude() + " latitude:" + ((Location)it).getLatitude());

      KvStore.getInstance().mmkv.encode("app:location:longitude", String.valueOf(((Location)it).getLongitude()));
      KvStore.getInstance().mmkv.encode("app:location:latitude", String.valueOf(((Location)it).getLatitude()));

      // Coordinates are passed as decimal strings, for example longitude 116.4 becomes "116.4";
      // LATEST backpressure keeps only the newest item if the subscriber falls behind.
      Flowable adCodeQuery = Observable.create(new LocationRepository.RegeocodeRequest(rxLocation.getClient(),
          String.valueOf(((Location)it).getLongitude()), String.valueOf(((Location)it).getLatitude())))
          .subscribeOn(Schedulers.io()).toFlowable(BackpressureStrategy.LATEST);
      // subscribeBy takes the error, completion and item handlers in that order; in RxJava the
      // subscribeOn nearest the source picks the thread, here the IO scheduler.
      SubscribersKt.subscribeBy(adCodeQuery.subscribeOn(Schedulers.io()), AdCodeErrorLogger.INSTANCE, AdCodeCompleteLogger.INSTANCE,
          AdCodeResultHandler.INSTANCE);
    }
    return Unit.INSTANCE;
  }

  public LocationQueryHandler(LocationRepository rxLocation) {
    // Kotlin's Lambda takes the function's arity, here one argument.
    super(1);
    this.rxLocation = rxLocation;
  }

  public final LocationRepository rxLocation;
}
