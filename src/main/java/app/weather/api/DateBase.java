/*
 * Base for date-keyed entries; date stays empty when the JSON omits it.
 */
package app.weather.api;

import com.google.gson.annotations.SerializedName;

public class DateBase {
    @SerializedName("date") public String date = "";
}
