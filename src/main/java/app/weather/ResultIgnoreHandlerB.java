package app.weather;

import app.kvstore.KvEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Second callback that ignores the stored entity after the non-null check.
 */
public final class ResultIgnoreHandlerB extends Lambda<Unit> implements Function1<KvEntity, Unit> {

    public static final ResultIgnoreHandlerB INSTANCE = new ResultIgnoreHandlerB();

    public ResultIgnoreHandlerB() {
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
