/*
 * Creates a Random seeded with the current time in milliseconds; it serves as the factory for
 * WeightedPool's lazily created generator.
 */
package ad.session;

import java.util.Random;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RandomFactory extends Lambda<Random> implements Function0<Random> {

    public static final RandomFactory INSTANCE = new RandomFactory();

    public RandomFactory() {
        super(0);
    }

    @Override
    public Random invoke() {
        return new Random(System.currentTimeMillis());
    }
}
