/*
 * Decides whether enough time has passed since the stored boot time. The result is true only when
 * that time is set (above 1000) and lies more than delaySeconds away from now.
 */
package ad.session;

import io.reactivex.rxjava3.functions.BiFunction;

/*
 * 启动时间有效且距启动已超过延时，才允许显示
 *
 */
public final class BootDelayCheck implements BiFunction<Long, Long, Boolean> {
    public final int delaySeconds;

    public BootDelayCheck(int delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    @Override
    public Boolean apply(Long boot, Long last) {
        long now = System.currentTimeMillis();
        int minDiff = 1000;
        if (boot > minDiff) {
            // Multiplying by 1000L keeps the millisecond limit in long, so large delays do not
            // overflow int.
            return Math.abs(now - boot) > this.delaySeconds * 1000L;
        } else {
            return false;
        }
    }
}
