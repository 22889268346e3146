/*
 * Daily forecast payload, with one list per measure and each entry keyed by date. Temperature,
 * wind and air quality use typed max/min/avg stats, sky conditions use date-value strings, and the
 * remaining measures stay untyped.
 */
package app.weather.api.response;

import app.weather.api.DateValue;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class DailyWeather {
    @SerializedName("status") public String status = "";
    /**
     * None of the lists has an initializer, so each is null when its key is missing.
     */
    @SerializedName("temperature") public List<TemperatureStats> temperature;
    /**
     * These codes are the kind SkyconTranslator.translate accepts.
     */
    @SerializedName("skycon") public List<DateValue<String>> skycon;
    @SerializedName("skycon_08h_20h") public List<DateValue<String>> skyconDay;
    @SerializedName("skycon_20h_32h") public List<DateValue<String>> skyconNight;
    /**
     * Gson fills Object lists with maps, strings and Doubles, so readers must check types and
     * cast.
     */
    @SerializedName("cloudrate") public List<Object> cloudRate;
    @SerializedName("precipitation") public List<Object> precipitation;
    @SerializedName("wind") public List<WindStats> wind;
    @SerializedName("humidity") public List<Object> humidity;
    @SerializedName("pressure") public List<Object> pressure;
    @SerializedName("visibility") public List<Object> visibility;
    @SerializedName("dswrf") public List<Object> dswrf;
    @SerializedName("air_quality") public AirQualityDaily airQuality;
    @SerializedName("life_index") public LifeIndexDaily lifeIndex;
    @SerializedName("astro") public List<Object> astro;
}
