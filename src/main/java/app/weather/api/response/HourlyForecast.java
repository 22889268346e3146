/*
 * Hourly forecast payload: separate lists of timestamped samples for each measure, plus status and
 * description strings. Most series hold DatetimeValue<Float>, while wind and air quality use their
 * own timestamped types.
 */
package app.weather.api.response;

import app.weather.api.DatetimeValue;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class HourlyForecast {
    @SerializedName("status") public String status = "";
    @SerializedName("description") public String description = "";
    /**
     * Nothing links the lists to one another, so pairing samples across series means comparing
     * their datetime strings.
     */
    @SerializedName("temperature") public List<DatetimeValue<Float>> temperature;
    @SerializedName("skycon") public List<DatetimeValue<String>> skycon;
    @SerializedName("cloudrate") public List<DatetimeValue<Float>> cloudRate;
    @SerializedName("precipitation") public List<DatetimeValue<Float>> precipitation;
    @SerializedName("dswrf") public List<DatetimeValue<Float>> dswrf;
    /**
     * Wind samples carry datetime directly rather than wrapping a value.
     */
    @SerializedName("wind") public List<WindWithTime> wind;
    @SerializedName("humidity") public List<DatetimeValue<Float>> humidity;
    @SerializedName("pressure") public List<DatetimeValue<Float>> pressure;
    @SerializedName("visibility") public List<DatetimeValue<Float>> visibility;
    @SerializedName("air_quality") public AirQualityForecast airQuality;
}
