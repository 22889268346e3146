/*
 * Current life indexes, each an integer index with a text description. All five holders are
 * created up front, so a missing key leaves a default holder rather than null.
 */
package app.weather.api.response;

import com.google.gson.annotations.SerializedName;

public final class LifeIndexes {
    @SerializedName("ultraviolet") public Ultraviolet ultraviolet = new Ultraviolet();
    @SerializedName("carWashing") public CarWashing carWashing = new CarWashing();
    @SerializedName("dressing") public Dressing dressing = new Dressing();
    @SerializedName("comfort") public Comfort comfort = new Comfort();
    @SerializedName("coldRisk") public ColdRisk coldRisk = new ColdRisk();

    public static class Ultraviolet {
        /**
         * index defaults to 0 when absent, which callers cannot tell apart from a real zero.
         */
        @SerializedName("index") public int index;
        @SerializedName("desc") public String description;
    }

    public static class CarWashing {
        @SerializedName("index") public int index;
        @SerializedName("desc") public String description;
    }

    public static class Dressing {
        @SerializedName("index") public int index;
        @SerializedName("desc") public String description;
    }

    public static class Comfort {
        @SerializedName("index") public int index;
        /**
         * Comfort is the only holder whose description defaults to empty; Ultraviolet, CarWashing,
         * Dressing and ColdRisk leave it null when it is missing.
         */
        @SerializedName("desc") public String description = "";
    }

    public static class ColdRisk {
        @SerializedName("index") public int index;
        @SerializedName("desc") public String description;
    }
}
