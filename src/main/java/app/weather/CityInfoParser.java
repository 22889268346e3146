/*
 * RxJava mapping function that turns a JSON string into one LocationInfo with the shared Gson
 * instance, and returns null instead of throwing when conversion fails.
 */
package app.weather;

import com.google.gson.Gson;

import app.location.LocationInfo;
import io.reactivex.rxjava3.functions.Function;
import util.json.GsonHolder;

public final class CityInfoParser<T, R> implements Function<String, LocationInfo> {
    public static final CityInfoParser INSTANCE=new CityInfoParser();
    @Override
    public final LocationInfo apply( final String json) {
        LocationInfo locationInfo;
        Gson gson = GsonHolder.getGson();
        try{
            Class<LocationInfo> type = LocationInfo.class;
            // Any Gson failure, such as malformed text or an array where an object is expected, is
            // caught and becomes null.
            locationInfo=gson.fromJson(json,type);
        }catch (Exception e){
            locationInfo=null;
        }
        return locationInfo;
    }
}
