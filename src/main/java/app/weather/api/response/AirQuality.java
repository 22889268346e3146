/*
 * Current air-quality snapshot: pollutant concentrations, plus an index and a text description on
 * Chinese and US scales.
 */
package app.weather.api.response;

import com.google.gson.annotations.SerializedName;

public final class AirQuality {
    /**
     * aqi and description have no initializer, so they are null when omitted, while the float
     * readings default to zero.
     */
    @SerializedName("aqi") public AqiIndex aqi;
    @SerializedName("pm25") public float pm25;
    @SerializedName("pm10") public float pm10;
    @SerializedName("o3") public float o3;
    @SerializedName("so2") public float so2;
    @SerializedName("no2") public float no2;
    @SerializedName("co") public float co;
    @SerializedName("description") public AqiDescription description;

    public static final class AqiDescription {
        @SerializedName("usa") public String usaDescription = "";
        @SerializedName("chn") public String chinaDescription = "";
    }

    /**
     * Also serves as the value type of the hourly and daily air-quality entries.
     */
    public static final class AqiIndex {
        @SerializedName("chn") public float chinaAqi;
        @SerializedName("usa") public float usaAqi;
    }
}
