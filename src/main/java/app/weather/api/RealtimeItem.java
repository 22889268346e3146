/*
 * Realtime result item: the inherited primary tag plus the current-conditions payload T.
 */
package app.weather.api;

import com.google.gson.annotations.SerializedName;

public final class RealtimeItem<T> extends TimelineItem<T> {
    @SerializedName("realtime") public T realtime;
}
