/*
 * Date-keyed max, min and avg of one measure; the subclasses set T to Float, Wind or an index
 * pair.
 */
package app.weather.api.response;

import app.weather.api.DateBase;
import com.google.gson.annotations.SerializedName;

public class StatsBase<T> extends DateBase {
    @SerializedName("max") public T max;
    @SerializedName("min") public T min;
    @SerializedName("avg") public T avg;
}
