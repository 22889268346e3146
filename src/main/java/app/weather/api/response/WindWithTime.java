/*
 * Hourly wind sample: the inherited speed and direction plus its datetime string.
 */
package app.weather.api.response;

import com.google.gson.annotations.SerializedName;

public final class WindWithTime extends Wind {
    @SerializedName("datetime") public String datetime = "";
}
