/*
 * A one-argument function that takes a key-value entity, ignores it and returns Unit; INSTANCE is
 * a shared, stateless copy.
 */
package ad.session;

import app.kvstore.KvEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreResultFunction extends Lambda<Unit> implements Function1<KvEntity, Unit> {

    public static final IgnoreResultFunction INSTANCE = new IgnoreResultFunction();

    public IgnoreResultFunction() {
        super(1);
    }

    @Override
    public Unit invoke(KvEntity kvEntity) {
        return Unit.INSTANCE;
    }
}
