/*
 * Common base of the three result items, carrying the primary string field.
 */
package app.weather.api;

import com.google.gson.annotations.SerializedName;

public class TimelineItem<T> {
    @SerializedName("primary") public String primary = "";
}
