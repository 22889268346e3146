/*
 * Holds the app-wide current city and saved city list as LiveData of Resource values, filled from
 * a key-value store. Class initialization starts two asynchronous text loads, for "city:current"
 * and "cities:added", parses each and hands the result to a consumer on the Android main thread.
 * Both LiveData fields are assigned only after the subscriptions are made, so nothing earlier in
 * the static block may read them.
 */
package app.weather;

import androidx.lifecycle.MutableLiveData;

import sense.base.module.common.ui.data.Resource;
import app.kvstore.KvRepo;
import app.location.LocationInfo;
import app.logging.AppLogger.TaggedLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

import java.util.List;

import kotlin.Lazy;

/**
 * 城市管理类
 * 1. 当前定位城市
 * 2. 保存的城市列表
 */
public final class CityManager {

  public static final CityManager instance = new CityManager();

  /**
   * Current city and saved cities start as ResourceError values, so observers see an error state until the
   * stored values load.
   */
  public static final MutableLiveData<Resource<LocationInfo>> currentCity;

  public static final MutableLiveData<Resource<List<LocationInfo>>> addedCities;

  /**
   * Built on the first getValue call by LoggerInitializer; every getLogger call then returns that
   * same logger.
   */
  public static final Lazy logger = kotlin.LazyKt.lazy(LoggerInitializer.instance);

  public static final TaggedLogger getLogger(CityManager manager) {
    return (TaggedLogger) logger.getValue();
  }

  static {
    Single city = KvRepo.INSTANCE.rxStore().loadText("city:current").map(CityInfoParser.INSTANCE).observeOn(
        AndroidSchedulers.mainThread());
    SubscribersKt.subscribeBy(city, CityInfoErrorHandler.INSTANCE, CityInfoConsumer.INSTANCE);
    Single cities = KvRepo.INSTANCE.rxStore().loadText("cities:added").map(CityInfoListParser.INSTANCE).observeOn(
        AndroidSchedulers.mainThread());
    SubscribersKt.subscribeBy(cities, CityListErrorHandler.INSTANCE, CityListConsumer.INSTANCE);

    addedCities = new MutableLiveData<>(new Resource.ResourceError<>("error", null, 2));

    currentCity = new MutableLiveData<>(new Resource.ResourceError<>("error", null, 2));
  }
}
