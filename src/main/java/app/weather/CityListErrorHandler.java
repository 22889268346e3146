/*
 * Singleton error callback that replaces CityManager.addedCities with a generic error Resource;
 * none of the throwable's content is kept.
 */
package app.weather;

import sense.base.module.common.ui.data.Resource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CityListErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final CityListErrorHandler INSTANCE =new CityListErrorHandler();
    public CityListErrorHandler() {
        super(1);
    }
    @Override
    public Unit invoke(Throwable it) {
        if(it==null){
            // A null throwable fails the Kotlin parameter check, which throws NullPointerException
            // before anything is posted.
            Intrinsics.checkNotNullParameter(it, "e");
            throw null;
        }else{
            // Once this value is in place, CityLocationListener sees a non-success resource and
            // starts a new one-city list.
            CityManager.addedCities.postValue((new Resource.ResourceError<>("error",null, 2)));
            return Unit.INSTANCE;
        }
    }
}
