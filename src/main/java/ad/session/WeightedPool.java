/*
 * Holds options that each carry a mutable weight, plus the totalWeight that WeightedRandomPicker
 * draws below, and a Random generator.
 */
package ad.session;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import kotlin.Lazy;
import kotlin.LazyKt;

/*
 * 一组权重选项
 *
 */
public final class WeightedPool<T> {

    public int totalWeight;

    /**
     * Lazy creates the generator on the first getValue and reuses it afterwards.
     */
    public final Lazy<Random> random = LazyKt.lazy(RandomFactory.INSTANCE);

    public final ArrayList<Option<T>> options = new ArrayList<>(8);

    public static final class Option<T> {

        public int weight;

        public final T obj;

        public Option(T obj) {
            this.obj = obj;
        }

        @Override
        public boolean equals(Object o) {
            // Equality and hash use only obj, so two options holding the same object with
            // different weights are equal; this affects list contains and remove.
            if (this != o) {
                if (o instanceof Option) {
                    Option<?> other = (Option<?>) o;
                    if (Objects.equals(obj, other.obj)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            T t = obj;
            return t != null ? t.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Option(obj=" + obj + ")";
        }

    }

}
