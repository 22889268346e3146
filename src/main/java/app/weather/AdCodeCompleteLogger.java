/*
 * Singleton no-argument Kotlin function used as the completion callback of the ad-code query; it
 * only writes an info line under CityManager's logger tag and returns Unit.
 */
package app.weather;

import com.tencent.mars.xlog.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdCodeCompleteLogger extends Lambda<Unit> implements Function0<Unit> {
    public static final AdCodeCompleteLogger INSTANCE =new AdCodeCompleteLogger();
    public AdCodeCompleteLogger() {
        super(0);
    }
    @Override
    public Unit invoke() {
        Log.i(CityManager.getLogger(CityManager.instance).tag, "queryForAMapAdCode onComplete");
        return Unit.INSTANCE;
    }
}
