/*
 * Singleton callback for a reverse-geocode response. It takes the ad code from the response's
 * address component, logs it, and posts it as a CityName event on the default EventBus for any
 * subscribers.
 */
package app.weather;

import com.tencent.mars.xlog.Log;

import app.citypicker.model.CityName;
import app.logging.AppLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class AdCodeResultHandler extends Lambda<Unit> implements Function1<LocationRepository.RegeocodeResponse, Unit> {
    public static final AdCodeResultHandler INSTANCE =new AdCodeResultHandler();
    public AdCodeResultHandler() {
        super(1);
    }
    @Override
    public Unit invoke(LocationRepository.RegeocodeResponse it) {
        String adCode;
        // The response itself is dereferenced without a check, so a null response throws
        // NullPointerException here.
        LocationRepository.RegeocodeResponse.AddressComponent adComp=it.addressComponent;
        if(adComp!=null){
            adCode=adComp.adcode;
        }else{
            // A missing address component gives a null ad code, which is still logged and posted
            // rather than skipped.
            adCode=null;
        }
        AppLogger.TaggedLogger logger = CityManager.getLogger(CityManager.instance);
        Log.i(logger.tag, "queryForAMapAdCode:"+adCode);
        EventBus.getDefault().post((new CityName(adCode)));
        return Unit.INSTANCE;
    }

}
