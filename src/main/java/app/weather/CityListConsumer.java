/*
 * Singleton success callback that publishes a loaded city list as Resource.Success on
 * CityManager.addedCities, the same LiveData that CityLocationListener reads and extends when a
 * city is picked.
 */
package app.weather;

import sense.base.module.common.ui.data.Resource;
import app.location.LocationInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CityListConsumer extends Lambda<Unit> implements Function1<List<LocationInfo>, Unit> {
    public static final CityListConsumer INSTANCE=new CityListConsumer();
    public CityListConsumer() {
        super(1);
    }
    @Override
    public Unit invoke(List<LocationInfo> infos) {
        Intrinsics.checkExpressionValueIsNotNull(infos, "cityInfos");
        // postValue delivers on the main thread later, so a getValue right after this call can
        // still return the previous value.
        CityManager.addedCities.postValue(new Resource.Success<>(infos));
        return Unit.INSTANCE;
    }
}
