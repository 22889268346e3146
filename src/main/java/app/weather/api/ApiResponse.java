/*
 * Gson-mapped envelope shared by all three weather responses: metadata around a typed result. The
 * Realtime, Daily and Hourly subclasses fix result to their own item types.
 */
package app.weather.api;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    /**
     * Gson builds the object through its no-argument constructor, so these defaults survive only
     * when a key is absent.
     */
    @SerializedName("status") public String status = "";
    @SerializedName("api_version") public String apiVersion = "";
    @SerializedName("api_status") public String apiStatus = "";
    @SerializedName("lang") public String lang = "";
    @SerializedName("unit") public String unit = "";
    @SerializedName("timezone") public String timezone = "";
    @SerializedName("tzshift") public int timezoneShift;
    @SerializedName("server_time") public long serverTime;
    @SerializedName("location") public float[] location = new float[]{0.0F, 0.0F};
    /**
     * No initializer, so result is null when the key is missing.
     */
    @SerializedName("result") public T result;
}
