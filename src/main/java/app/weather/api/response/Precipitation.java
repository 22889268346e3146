/*
 * Current precipitation at the location itself and at the nearest precipitation area. Each part
 * has its own status and intensity, and the nearest part adds a distance.
 */
package app.weather.api.response;

import com.google.gson.annotations.SerializedName;

public final class Precipitation {
    /**
     * Both parts are created up front, so a missing key yields an empty status and zero intensity
     * instead of null.
     */
    @SerializedName("local") public LocalPrecipitation local = new LocalPrecipitation();
    @SerializedName("nearest") public NearestPrecipitation nearest = new NearestPrecipitation();

    public static final class LocalPrecipitation {
        @SerializedName("status") public String status = "";
        @SerializedName("datasource") public String dataSource = "";
        @SerializedName("intensity") public float intensity;
    }

    public static final class NearestPrecipitation {
        @SerializedName("status") public String status = "";
        @SerializedName("distance") public float distance;
        @SerializedName("intensity") public float intensity;
    }

}
