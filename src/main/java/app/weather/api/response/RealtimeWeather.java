/*
 * Current-conditions payload: scalar readings plus nested wind, precipitation, air-quality and
 * life-index objects.
 */
package app.weather.api.response;

import com.google.gson.annotations.SerializedName;

public final class RealtimeWeather {
    @SerializedName("apparent_temperature") public float apparentTemperature;
    @SerializedName("status") public String status = "";
    @SerializedName("temperature") public float temperature;
    /**
     * A condition code; pass it to SkyconTranslator.translate for a display label, and it must be
     * non-null there.
     */
    @SerializedName("skycon") public String skycon = "";
    @SerializedName("cloudrate") public float cloudRate;
    /**
     * Nested objects are created up front, so a missing key leaves defaults; their own
     * uninitialized fields, such as airQuality.aqi, can still be null.
     */
    @SerializedName("wind") public Wind wind = new Wind();
    @SerializedName("precipitation") public Precipitation precipitation = new Precipitation();
    @SerializedName("humidity") public float humidity;
    @SerializedName("pressure") public float pressure;
    @SerializedName("visibility") public float visibility;
    @SerializedName("dswrf") public float dswrf;
    @SerializedName("air_quality") public AirQuality airQuality = new AirQuality();
    @SerializedName("life_index") public LifeIndexes lifeIndex = new LifeIndexes();
}
