/*
 * Singleton success callback that publishes a loaded LocationInfo as Resource.Success on
 * CityManager.currentCity, so observers of that LiveData receive the current city.
 */
package app.weather;

import sense.base.module.common.ui.data.Resource;
import app.location.LocationInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CityInfoConsumer extends Lambda<Unit> implements Function1<LocationInfo, Unit> {
    public static final CityInfoConsumer INSTANCE=new CityInfoConsumer();
    public CityInfoConsumer() {
        super(1);
    }
    @Override
    public Unit invoke( LocationInfo cityInfo) {
        Intrinsics.checkExpressionValueIsNotNull(cityInfo, "cityInfo");
        // postValue hands the value to the main thread, so this may run on a background thread and
        // observers see the update later, not during this call.
        CityManager.currentCity.postValue((new Resource.Success<>(cityInfo)));
        return Unit.INSTANCE;
    }
}
