/*
 * One timestamped sample: the inherited datetime plus a value of type T.
 */
package app.weather.api;

import com.google.gson.annotations.SerializedName;

public final class DatetimeValue<T> extends DatetimeBase {
    @SerializedName("value") public T value;
}
