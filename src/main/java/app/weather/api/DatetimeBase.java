/*
 * Base for timestamped entries; datetime stays empty when the key is missing.
 */
package app.weather.api;

import com.google.gson.annotations.SerializedName;

public class DatetimeBase {
    @SerializedName("datetime") public String datetime = "";
}
