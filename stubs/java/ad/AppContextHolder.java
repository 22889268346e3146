// Stand-in for the maker's native SDK (libAPPSDK, Java side): the application the SDK works for,
// set by AdSdkManager.init and read by com.temp.proxy.AppUtils.
package ad;

import android.app.Application;

public class AppContextHolder {

    public static Application application;
}
