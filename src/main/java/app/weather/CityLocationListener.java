/*
 * Handles a city chosen in the city picker. It builds a LocationInfo from the city's ad code and
 * name and adds it to the CityManager.addedCities list. A non-success resource is replaced by a
 * one-element list. A success keeps its data: the data is copied and the city is appended only
 * when no entry already has its ad code. Each new list is published with postValue, and the picked
 * city is logged once the null checks pass.
 */
package app.weather;

import com.tencent.mars.xlog.Log;

import app.citypicker.callback.CityPickListener;
import app.citypicker.model.CityInfo;
import sense.base.module.common.ui.data.Resource;
import app.logging.AppLogger;
import app.location.LocationInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CityLocationListener implements CityPickListener {
    public static final CityLocationListener INSTANCE=new CityLocationListener();
    @Override
    public final void onCitySelected(CityInfo it){
        LocationInfo cityInfo = new LocationInfo();
        // The picked city, its ad code and its name must all be non-null; the Kotlin checks throw
        // otherwise.
        Intrinsics.checkExpressionValueIsNotNull(it,"it");
        String value = it.adCodeByAMap;
        Intrinsics.checkExpressionValueIsNotNull(value, "it.adCodeByAMap");
        cityInfo.adCode=value;
        value = it.cityName;
        Intrinsics.checkExpressionValueIsNotNull(value, "it.cityName");
        cityInfo.name=value;
        ArrayList<LocationInfo> cities = new ArrayList<LocationInfo>();
        Resource<List<LocationInfo>> current = CityManager.addedCities.getValue();
        Boolean isSuccess;
        if(current!=null){
            isSuccess=current.isSuccess();
        }else{
            isSuccess=null;
        }
        // A null resource in addedCities throws NullPointerException here, so the LiveData must
        // already hold some resource before a city is picked.
        if(isSuccess==null){
            Intrinsics.throwNpe();
            throw null;
        }
        boolean found;
        Resource latest;
        // Without a loaded list (not a success) the picked city starts a one-element list.
        if(!isSuccess){
            cities.add(cityInfo);
            CityManager.addedCities.postValue((new Resource.Success<>(cities)));
        }else{
            latest=CityManager.addedCities.getValue();
            if(latest!=null){
                // In a successful state, existing data, if any, is copied so the posted list is a
                // new instance.
                List data=(List)latest.data;
                // A success with null data is left unchanged: the picked city is neither added nor
                // posted, only logged.
                if(data!=null){
                    ArrayList<LocationInfo> copy= new ArrayList<LocationInfo>(data);
                    if(copy.isEmpty()){
                        copy.add(cityInfo);
                        CityManager.addedCities.postValue((new Resource.Success<>(copy)));
                    }else{
                        found = false;
                        // The scan does not stop at the first match. For example, with entries
                        // whose ad codes are A and B, picking B sets found and nothing is posted,
                        // while picking C appends it as a third entry.
                        for (LocationInfo locationInfo:copy) {
                            if (Intrinsics.areEqual(locationInfo.adCode, cityInfo.adCode)) {
                                found=true;
                            }
                        }
                        // A duplicate ad code leaves the LiveData untouched, so observers get no
                        // new emission.
                        if(!found){
                            copy.add(cityInfo);
                            CityManager.addedCities.postValue(new Resource.Success<>(copy));
                        }
                    }
                }
            }
        }
        // Logging runs on every path that passes the null checks, including the duplicate and
        // null-data cases where nothing was posted.
        AppLogger.TaggedLogger logger = CityManager.getLogger(CityManager.instance);
        Log.i(logger.tag, "cityInfo:"+cityInfo);
    }
}
