/*
 * Holds one ad position's display conditions: delay days and seconds, cached after their first
 * read, and the store key under which the last exposure time is saved.
 */
package ad.session;

import ad.config.AdConfig.AdPosition;

import kotlin.text.StringsKt;

/*
 * 同步广告动态下发的控制条件
 *
 */
public final class AdConfig {

    public final AdPosition adPosition;

    public int delayDays;

    public int delaySeconds;

    public final String dateKey;

    public AdConfig(AdPosition adPosition) {
        this.adPosition = adPosition;
        delayDays = -1;
        delaySeconds = -1;
        dateKey = "ad:" + this.adPosition.name + ":dt";
    }

    /**
     * A missing extra and a non-integer extra both give 0, so a result of 0 cannot tell an absent
     * setting from one configured as 0.
     */
    public final int getIntConfig(String key) {
        String value = adPosition.getExtra(key);
        // 获取不到展示间隔数据
        if (value == null) {
            return 0;
        }
        Integer intValue = StringsKt.toIntOrNull(value);
        if (intValue != null) {
            return intValue;
        } else {
            return 0;
        }
    }

}
