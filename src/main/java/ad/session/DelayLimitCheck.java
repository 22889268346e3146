/*
 * Combines the delay result and the daily-limit result into one show decision. It is true only
 * when both checks passed, and in that case it logs under the position tag.
 */
package ad.session;

import com.tencent.mars.xlog.Log;

import io.reactivex.rxjava3.functions.BiFunction;

/*
 * 经历的时间  “没有在延时广告和数量过多”
 *
 */
public final class DelayLimitCheck implements BiFunction<Boolean, Boolean, Boolean> {

    public final String tag;

    public DelayLimitCheck(String tag) {
        this.tag = tag;
    }

    @Override
    public Boolean apply(Boolean d, Boolean l) {
        if (d && l) {
            Log.i(AdSdkManager.INSTANCE.getLogger().tag, "the 'delay' or 'limits' has not yet. [" + tag + "] d: " + d + ", l: " + l);
        }
        return d && l;
    }

}
