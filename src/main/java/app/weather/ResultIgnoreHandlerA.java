package app.weather;

import app.kvstore.KvEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that ignores the stored entity and only enforces that it is non-null.
 */
public final class ResultIgnoreHandlerA extends Lambda<Unit> implements Function1<KvEntity, Unit> {
    public static final ResultIgnoreHandlerA INSTANCE = new ResultIgnoreHandlerA();

    public ResultIgnoreHandlerA() {
        super(1);
    }

    @Override
    public Unit invoke(KvEntity it) {
        if(it==null){
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
