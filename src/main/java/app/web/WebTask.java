package app.web;

/**
 * Describes one ad placement to load: the ad type, the app id, the placement's code and type, plus
 * the ad source it came from.
 */
public class WebTask {

    public int adType;

    public final String appId;

    public final String placementCode;

    public Object source;

    public final String placementType;

    /**
     * The appKey argument is accepted but not stored.
     */
    public WebTask(int adType, String appId, String appKey, String placementCode, String placementType) {
        this.adType = adType;
        this.appId = appId;
        this.placementCode = placementCode;
        this.placementType = placementType;
    }
}
