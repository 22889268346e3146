// Stand-in for the maker's native SDK (libAPPSDK, Java side): holds the SDK's configs and the
// listener told when one has loaded. The SDK delivers no ad config of its own here ("ADCfg" answers
// null, so the shipped assets/ConfigAD.xml is used, read by AdSdkManager); its XYX ad list
// ("XYXCfg") is the data file stubs/data/xyxlist.xml (system property stub.data names the folder).
// com.temp.proxy.AppNative.nativeInit reports kinds 1 (ad config) and 2 (xyx list) to the listener.
package ad;

import android.app.Application;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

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

    /** "ADCfg" or "XYXCfg" from the SDK: here only the XYX list, read from its data file. */
    public String getConfig(String key) {
        if (!"XYXCfg".equals(key)) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(Paths.get(System.getProperty("stub.data", "stubs/data"),
                    "xyxlist.xml")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w("AppCore", "no xyx list. " + e);
            return null;
        }
    }
}
