/*
 * Picks an object from the pool at random, with each option's chance set by its weight.
 */
package ad.session;

import android.content.res.Resources;

public final class WeightedRandomPicker implements Picker<String> {

    public final WeightedPool<String> pool;

    public WeightedRandomPicker(WeightedPool<String> pool) {
        this.pool = pool;
    }

    @Override
    public String peek() {
        if (pool.options.isEmpty()) {
            throw new Resources.NotFoundException("no option found with a empty pool.");
        }
        // nextInt throws IllegalArgumentException when totalWeight is not positive.
        int random = pool.random.getValue().nextInt(pool.totalWeight);
        // Walks from the last option down, subtracting weights. With A:2 then B:3 and a total of
        // 5, draws 0 to 2 give B, and a draw of 4 passes B (4-3=1) and lands on A.
        for (int i = pool.options.size() - 1; i >= 0; i--) {
            WeightedPool.Option<String> option = pool.options.get(i);
            if (random >= option.weight) {
                random -= option.weight;
            } else {
                return option.obj;
            }
        }
        // Reached only when the draw is at least the sum of the weights; the last option is then
        // returned.
        return pool.options.get(pool.options.size() - 1).obj;
    }

}
