/*
 * Singleton error callback that replaces CityManager.currentCity with a generic error Resource and
 * drops the throwable's message; it pairs with CityInfoConsumer, which posts the success case to
 * the same LiveData.
 */
package app.weather;

import sense.base.module.common.ui.data.Resource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CityInfoErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final static CityInfoErrorHandler INSTANCE;
    public CityInfoErrorHandler() {
        super(1);
    }
    @Override
    public Unit invoke(Throwable it) {
        if(it==null){
            // For a null throwable the Kotlin check throws NullPointerException, so no error state
            // is posted.
            Intrinsics.checkNotNullParameter(it, "e");
            throw null;
        }else{
            CityManager.currentCity.postValue(new Resource.ResourceError<>("error",null, 2));
            return Unit.INSTANCE;
        }
    }
    static {
        CityInfoErrorHandler handler = new CityInfoErrorHandler();
        INSTANCE = handler;
    }
}
