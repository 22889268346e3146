/*
 * Checks the stored exposure count for the current day against limit. When the stored date falls
 * on another day of the year, the count is treated as 0 and a reset task runs in the background.
 */
package ad.session;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;

/*
 * 每日展示数量限制，跨天时把计数清零
 *
 */
public final class DailyCountLimit implements BiFunction<Long, Integer, Boolean> {

    public final AdPositionKeys config;

    public final int limit;

    public DailyCountLimit(AdPositionKeys config, int limit) {
        this.config = config;
        this.limit = limit;
    }

    @Override
    public Boolean apply(Long date, Integer count) {
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(date);
        Calendar now = Calendar.getInstance();
        // Only DAY_OF_YEAR is compared. A date stored on Mar 5 (day 64) and checked on Mar 6 (day
        // 65) triggers the reset.
        boolean clear = now.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR);
        Integer nextCount;
        if (clear) {
            nextCount = 0;
            Single<Integer> clearTask = Single.fromCallable(new ReportCountCallable<>(config, now.getTimeInMillis()))
                    .subscribeOn(Schedulers.io());
            // The reset runs on the io scheduler and is not awaited, so the check returns before
            // it finishes, and its result is discarded.
            clearTask.subscribe(IntToUnitFunction.INSTANCE::invoke);
        } else {
            nextCount = count;
        }
        // A limit of 0 or less disables the cap; LoadSessionAction passes 0.
        if (limit <= 0) {
            return true;
        } else {
            return nextCount < limit;
        }
    }

}
