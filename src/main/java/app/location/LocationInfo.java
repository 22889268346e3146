/*
 * Gson-mapped place record read from the short JSON keys n, ac, lng and lat; a key absent from the
 * JSON leaves its field at the empty-string default.
 */
package app.location;

import com.google.gson.annotations.SerializedName;

public final class LocationInfo {

    @SerializedName("n")
    public String name = "";

    @SerializedName("ac")
    public String adCode = "";

    @SerializedName("lng")
    public String lng = "";

    @SerializedName("lat")
    public String lat = "";

    @Override
    public String toString() {
        // Prints only name and adCode; lng and lat are left out.
        final StringBuilder builder = new StringBuilder("name=");
        builder.append(name);
        builder.append(", adCodeAmap=");
        builder.append(adCode);
        return builder.toString();
    }
}
