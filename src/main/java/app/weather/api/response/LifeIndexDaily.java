/*
 * Daily life-index series, one untyped list per index, using the same keys as the realtime
 * LifeIndexes. Gson fills the entries as maps, and each list is null when its key is missing.
 */
package app.weather.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class LifeIndexDaily {
    @SerializedName("ultraviolet") public List<Object> ultraviolet;
    @SerializedName("carWashing") public List<Object> carWashing;
    @SerializedName("dressing") public List<Object> dressing;
    @SerializedName("comfort") public List<Object> comfort;
    @SerializedName("coldRisk") public List<Object> coldRisk;
}
