/*
 * Hourly result item: the primary tag, a keypoint summary string and the hourly payload of type T.
 */
package app.weather.api;

import com.google.gson.annotations.SerializedName;

public final class HourlyItem<T> extends TimelineItem<T> {
    @SerializedName("forecast_keypoint") public String forecastKeypoint = "";
    @SerializedName("hourly") public T hourly;
}
