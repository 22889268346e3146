/*
 * A Kotlin one-argument function that ignores its Integer and returns Unit; INSTANCE is a single
 * shared copy.
 */
package ad.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntToUnitFunction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final IntToUnitFunction INSTANCE = new IntToUnitFunction();

    public IntToUnitFunction() {
        super(1);
    }

    @Override
    public Unit invoke(Integer integer) {
        return Unit.INSTANCE;
    }
}
