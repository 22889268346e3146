/*
 * Builds the home screen's card list as an Epoxy controller from stored weather data and up to two
 * ad slots. setWeatherCardsData stores the current weather, the two-day pair and the hourly data,
 * then requests a build. setAds hands each ad slot a callback that observes its loader's state,
 * and a LOADED state triggers another build. buildModels reads the stored fields in a fixed order:
 * current conditions, the two-day comparison, hourly data, then the ads at indices 0 and 1. Ad
 * state observers are bound to the given lifecycle owner, so they stop when that owner is
 * destroyed.
 */
package com.velratix.jj.weather.u;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.airbnb.epoxy.EpoxyController;
import app.logging.AppLogger;
import app.ads.view.AdSlotEntry;
import app.ad.state.AdLoader;
import app.ad.state.AdState;
import app.weather.TwoDayWeatherBindingModel;
import app.weather.WeatherNowBindingModel;
import app.weather.forecast.CityWeather;
import app.weather.forecast.DailyWeatherData;
import app.weather.forecast.HourContainerModel;
import app.ad.placeholder.AdCardPlaceModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherHomeCardsController extends EpoxyController {
    /**
     * Set as each ad slot's render consumer; for a loader it subscribes adRenderStateObserver to
     * that loader's status LiveData.
     */
    public final io.reactivex.rxjava3.functions.Function<AdLoader<?>, Unit> onAdCallback;
    /**
     * Only the first two entries become cards; later entries are loaded but not shown.
     */
    public List<AdSlotEntry> ads;
    public final Context context;
    public final Observer<AdState> adRenderStateObserver;
    public CityWeather realTime;
    public Pair<CityWeather, CityWeather> nearDay;
    public DailyWeatherData hours;
    /**
     * Within this class it is only written, and it is true just for the length of the
     * requestModelBuild call in setWeatherCardsData.
     */
    public boolean allowModelBuildRequests;
    public final LifecycleOwner lifecycleOwner;

    public WeatherHomeCardsController(LifecycleOwner lifecycleOwner, Context context) {
        if (lifecycleOwner == null) {
            // checkNotNullParameter throws for a null argument, so the throw below it is only a
            // fallback.
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            throw null;
        } else if (context != null) {
            this.lifecycleOwner = lifecycleOwner;
            this.context = context;
            // Watches each rendered ad so the cards are rebuilt once it has loaded
            this.onAdCallback = new io.reactivex.rxjava3.functions.Function<AdLoader<?>, Unit>() {
                @Override
                public Unit apply(AdLoader<?> loader) {
                    ((LiveData<AdState>) loader.statusSource.getValue())
                            .observe(WeatherHomeCardsController.this.getLifecycleOwner(),
                                    WeatherHomeCardsController.this.adRenderStateObserver);
                    return Unit.INSTANCE;
                }
            };
            // The ad callback reads this field when it runs, not when it is created, so assigning
            // it after onAdCallback works as long as no callback fires inside the constructor.
            this.adRenderStateObserver = new Observer<AdState>() {
                @Override
                public void onChanged(AdState state) {
                    // Only LOADED leads to a rebuild; every other state is ignored. One observer
                    // instance serves every ad loader.
                    if (state != null && state == AdState.LOADED) {
                        WeatherHomeCardsController.this.requestModelBuild();
                    }
                }
            };
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }

    @Override // com.airbnb.epoxy.EpoxyController
    public void buildModels() {
        String label;
        // The debug text is built only when the log level is 1 or lower.
        if (AppLogger.getLogLevel() <= 1) {
            label = "alert: " + this.realTime;
            AppLogger.debug(label);
        }
        CityWeather realTime = this.realTime;
        if (realTime != null) {
            WeatherNowBindingModel nowModel = new WeatherNowBindingModel();
            // Fixed ids let Epoxy match these cards across rebuilds and update them in place
            // instead of recreating them.
            nowModel.withId("weather_over");
            nowModel.nowData = realTime;
            add(nowModel);
        }
        Pair<CityWeather, CityWeather> nearDay = this.nearDay;
        if (nearDay != null) {
            TwoDayWeatherBindingModel twoDayWeatherBindingModel = new TwoDayWeatherBindingModel();
            twoDayWeatherBindingModel.id("two_day_compare");
            CityWeather todayWeather = nearDay.getFirst();
            twoDayWeatherBindingModel.todayWeather = todayWeather;
            CityWeather tomorrowWeather = nearDay.getSecond();
            twoDayWeatherBindingModel.tomorrowWeather = tomorrowWeather;
            add(twoDayWeatherBindingModel);
        }
        DailyWeatherData hours = this.hours;
        if (hours != null) {
            HourContainerModel hourContainerModel = new HourContainerModel(hours);
            add(hourContainerModel);
        }
        List<AdSlotEntry> list = this.ads;
        if (list != null) {
            // getOrNull returns null for an index out of range, so an empty list adds no ad cards
            // and a one-entry list adds one.
            AdSlotEntry adSlotEntry = CollectionsKt.getOrNull(list, 0);
            if (adSlotEntry != null) {
                AdCardPlaceModel adCardModel = new AdCardPlaceModel();
                label = "ad:" + adSlotEntry.position;
                // The id joins "ad:" plus the slot position with the index, so two slots at
                // position 3 still get distinct ids: "ad:3" with 0 and "ad:3" with 1.
                adCardModel.id(label, 0L);
                adCardModel.setAdItem(adSlotEntry);
                adCardModel.addTo(this);
            }
            AdSlotEntry adSlotEntry2 = CollectionsKt.getOrNull(list, 1);
            if (adSlotEntry2 != null) {
                AdCardPlaceModel adCardModel2 = new AdCardPlaceModel();
                label = "ad:" + adSlotEntry2.position;
                adCardModel2.id(label, 1L);
                adCardModel2.setAdItem(adSlotEntry2);
                adCardModel2.addTo(this);
            }
        }
    }

    /**
     * This method requests no build itself, so the ad cards appear on the next build, for example
     * one triggered by a LOADED state.
     */
    public final void setAds(List<AdSlotEntry> list) throws Throwable {
        if (list != null) {
            for (AdSlotEntry it : list) {
                // The consumer is set before loadAd so it is in place whenever the slot renders.
                it.renderConsumer = this.onAdCallback;
                AdLoader<?> loader = it.rendered.get();
                if (loader != null) {
                    // A loader that has already rendered is observed at once, so an ad that is
                    // already loaded still triggers a build.
                    this.onAdCallback.apply(loader);
                }
                it.loadAd();
            }
            this.ads = list;
            return;
        }
        Intrinsics.checkNotNullParameter(list, "ads");
        throw null;
    }

    public final void setWeatherCardsData(CityWeather realTime, Pair<CityWeather, CityWeather> nearDay, DailyWeatherData hours) {
        if (realTime == null) {
            Intrinsics.checkNotNullParameter(realTime, "realTime");
            throw null;
        } else if (nearDay == null) {
            Intrinsics.checkNotNullParameter(nearDay, "nearDay");
            throw null;
        } else if (hours != null) {
            this.realTime = realTime;
            this.nearDay = nearDay;
            this.hours = hours;
            // The flag is true only while requestModelBuild is being called and is reset right
            // after.
            this.allowModelBuildRequests = true;
            requestModelBuild();
            this.allowModelBuildRequests = false;
        } else {
            Intrinsics.checkNotNullParameter(hours, "hours");
            throw null;
        }
    }

    public final Context getContext() {
        return context;
    }

    public final DailyWeatherData getHours() {
        return hours;
    }

    public final LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public final Pair<CityWeather, CityWeather> getNearDay() {
        return nearDay;
    }

    public final CityWeather getRealTime() {
        return realTime;
    }

    /**
     * These plain setters do not request a build, so a new value shows only on the next build.
     */
    public final void setHours(DailyWeatherData hours) {
        this.hours = hours;
    }

    public final void setNearDay(Pair<CityWeather, CityWeather> nearDay) {
        this.nearDay = nearDay;
    }

    public final void setRealTime(CityWeather realTime) {
        this.realTime = realTime;
    }
}
