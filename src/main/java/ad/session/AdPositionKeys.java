/*
 * Derives two store keys from the position name. ltKey holds the exposure count that
 * ExposureObserver increments, and ltdtKey holds the date that DailyCountLimit compares for the
 * daily reset.
 */
package ad.session;

import ad.config.AdConfig.AdPosition;

public final class AdPositionKeys {

    public final AdPosition position;

    public final String ltKey;

    public final String ltdtKey;

    public AdPositionKeys(AdPosition position) {
        this.position = position;
        ltKey = "ad:" + this.position.name + ":lt";
        ltdtKey = "ad:" + this.position.name + ":ltdt";
    }

}
