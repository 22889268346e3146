// Stand-in for the maker's native SDK (libAPPSDK, Java side): holds the SDK's configs and the
// listener told when one has loaded. The SDK delivers no config of its own here: getConfig answers
// null, and the ad config comes from the shipped assets/ConfigAD.xml (read by AdSdkManager).
// com.temp.proxy.AppNative.nativeInit reports kind 1 (ad config) to the listener.
package ad;

import android.app.Application;

import ad.config.AdConfig;
import ad.list.AdListParser;

public class AppCore {

    /** Told when a config has loaded: 1 ad config, 2 xyx list, 3 game config. */
    public interface ConfigListener {
        void onConfigLoaded(int kind);
    }

    public static AppCore sInstance;
    public static Application sApplication;

    public ConfigListener listener;
    public AdConfig adConfig;
    public AdListParser xyxConfig = new AdListParser();

    public AppCore() {
    }

    public static synchronized AppCore getInstance() {
        if (sInstance == null) {
            sInstance = new AppCore();
        }
        return sInstance;
    }

    /** "ADCfg" or "XYXCfg" from the SDK; there is none here. */
    public String getConfig(String key) {
        return null;
    }
}
