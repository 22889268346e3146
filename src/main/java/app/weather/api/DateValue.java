/*
 * Pairs the inherited date string with one value of type T.
 */
package app.weather.api;

import com.google.gson.annotations.SerializedName;

public final class DateValue<T> extends DateBase {
    @SerializedName("value") public T value;
}
