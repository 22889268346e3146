/*
 * Wind speed and direction as floats; also the base of the timestamped hourly wind sample.
 */
package app.weather.api.response;

import com.google.gson.annotations.SerializedName;

public class Wind {
    @SerializedName("speed") public float speed;
    @SerializedName("direction") public float direction;
}
