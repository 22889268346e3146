package ad.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Accepts an Integer and does nothing; INSTANCE can be shared because it holds no state.
 */
public final class ClearCountAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final ClearCountAction INSTANCE = new ClearCountAction();

    public ClearCountAction() {
        super(1);
    }

    @Override
    public Unit invoke(Integer integer) {
        return Unit.INSTANCE;
    }
}
