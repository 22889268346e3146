/*
 * A shared consumer for a KvEntity result that ignores it and returns Unit; it is used where a
 * store save is subscribed to but its outcome is not needed.
 */
package ad.session;

import app.kvstore.KvEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullCheckAction extends Lambda<Unit> implements Function1<KvEntity, Unit> {

    public static final NullCheckAction INSTANCE;

    static {
        NullCheckAction $INSTANCE = new NullCheckAction();
        INSTANCE = $INSTANCE;
    }

    public NullCheckAction() {
        super(1);
    }

    @Override
    public Unit invoke(KvEntity it) {
        return Unit.INSTANCE;
    }

}
