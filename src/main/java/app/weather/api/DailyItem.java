/*
 * Daily result item: the inherited primary tag plus a daily payload of type T.
 */
package app.weather.api;

import com.google.gson.annotations.SerializedName;

public final class DailyItem<T> extends TimelineItem<T> {
    @SerializedName("daily") public T daily;
}
