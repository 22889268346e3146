package app.weather;

import app.kvstore.KvEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback of the current-city save: ignores the stored entity, only checks it is non-null.
 */
public final class CurrentCitySavedHandler extends Lambda<Unit> implements Function1<KvEntity, Unit> {
    /**
     * One shared instance serves every save, since the callback keeps no state.
     */
    public static final CurrentCitySavedHandler INSTANCE = new CurrentCitySavedHandler();

    public CurrentCitySavedHandler() {
        // Arity 1: the lambda takes the stored entity as its one argument.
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
