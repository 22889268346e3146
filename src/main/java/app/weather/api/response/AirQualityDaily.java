/*
 * Daily air-quality series: aqi holds per-day max, min and avg index pairs, while pm25 stays
 * untyped.
 */
package app.weather.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class AirQualityDaily {
    @SerializedName("pm25") public List<Object> pm25;
    @SerializedName("aqi") public List<AqiStats> aqi;
}
