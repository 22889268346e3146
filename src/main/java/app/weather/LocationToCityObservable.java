/*
 * RxJava function that passes known locations straight through. For the repository's
 * unknown-location marker it substitutes the result of a LocationRepository.IpLocationRequest
 * built from the repository's client. The repository comes in through the constructor and supplies
 * both the marker and the client.
 */
package app.weather;

import android.location.Location;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class LocationToCityObservable<T,R> implements Function<Location, Flowable<Location>> {
    public final LocationRepository ipLocator;
    public LocationToCityObservable(LocationRepository ipLocator){
        this.ipLocator=ipLocator;
    }
    @Override
    public Flowable<Location> apply(final Location it){
        // Intrinsics.areEqual is null-safe, so a null location matches only a null marker.
        if(Intrinsics.areEqual(it,ipLocator.unknownLocation)){
            //未知位置时根据ip定位
            Flowable<Location> flowable = Observable.create((ObservableOnSubscribe)(new LocationRepository.IpLocationRequest(this.ipLocator.getClient()))).toFlowable(BackpressureStrategy.LATEST);
            Intrinsics.checkExpressionValueIsNotNull(flowable, "Observable.create(IpLoca…kpressureStrategy.LATEST)");
            // subscribeOn runs the request on the IO scheduler, and the LATEST strategy above
            // keeps only the newest unconsumed location when the downstream lags.
            return flowable.subscribeOn(Schedulers.io());
        }else{
            // A known location becomes a one-item Flowable with no change of scheduler.
            return Flowable.just(it);
        }
    }
}
