/*
 * Names the device's vendor system. The result is "vivo" when the lowercased brand or manufacturer
 * is exactly "vivo". Otherwise it is the lowercased manufacturer, or an empty name when that is
 * unset.
 */
package app.weather.main.core.rom;

import android.os.Build;

import java.util.Locale;

/**
 * Tells which vendor system the device runs, from its brand and manufacturer.
 */
public final class RomDetector {
    public static final String[] VIVO_KEYS = {"vivo"};

    private RomDetector() {
    }

    public static RomInfo getRomInfo() {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (String key : VIVO_KEYS) {
            if (key.equals(brand) || key.equals(manufacturer)) {
                return new RomInfo(VIVO_KEYS[0]);
            }
        }
        return new RomInfo(manufacturer);
    }

    public static final class RomInfo {
        public final String name;

        public RomInfo(String name) {
            this.name = name;
        }
    }
}
