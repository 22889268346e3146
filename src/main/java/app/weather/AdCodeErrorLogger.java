/*
 * Singleton one-argument Kotlin function used as the error callback of the ad-code query: it logs
 * a fixed message under CityManager's logger tag and keeps none of the throwable's details.
 */
package app.weather;

import com.tencent.mars.xlog.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdCodeErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final AdCodeErrorLogger INSTANCE = new AdCodeErrorLogger();
    public AdCodeErrorLogger() {
        super(1);
    }
    @Override
    public Unit invoke(Throwable it) {
        if (it != null) {
            Log.i(CityManager.getLogger(CityManager.instance).tag, "queryForAMapAdCode onError");
            return Unit.INSTANCE;
        } else {
            // A null throwable fails this Kotlin parameter check, which throws
            // NullPointerException, so the method never returns for null.
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
    }
}
