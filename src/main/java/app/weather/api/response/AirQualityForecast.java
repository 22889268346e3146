/*
 * Hourly air-quality series: timestamped PM2.5 readings and timestamped index pairs on both
 * scales, both null when the key is missing.
 */
package app.weather.api.response;

import app.weather.api.DatetimeValue;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class AirQualityForecast {
    @SerializedName("pm25") public List<DatetimeValue<Float>> pm25;
    @SerializedName("aqi") public List<DatetimeValue<AirQuality.AqiIndex>> aqi;
}
