/*
 * Singleton no-argument callback for completion of the location stream: it writes a fixed info
 * line under CityManager's logger tag and returns Unit, with no state and no other effect.
 */
package app.weather;

import com.tencent.mars.xlog.Log;

import app.logging.AppLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationCompleteLogger extends Lambda<Unit> implements Function0<Unit> {
    public static final LocationCompleteLogger INSTANCE =new LocationCompleteLogger();
    public LocationCompleteLogger() {
        super(0);
    }
    @Override
    public Unit invoke() {
        AppLogger.TaggedLogger logger= CityManager.getLogger(CityManager.instance);
        Log.i(logger.tag, "RxLocation onComplete");
        return Unit.INSTANCE;
    }
}
