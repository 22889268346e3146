/*
 * Singleton one-argument function passed as the completion step of saving the added cities to the
 * key-value store; it keeps no state and returns Unit.
 */
package app.weather;

import app.kvstore.KvEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback of the added-cities save: ignores the stored entity after the non-null check.
 */
public final class AddedCitiesSavedHandler extends Lambda<Unit> implements Function1<KvEntity, Unit> {

    public static final AddedCitiesSavedHandler INSTANCE = new AddedCitiesSavedHandler();

    public AddedCitiesSavedHandler() {
        super(1);
    }

    @Override
    public Unit invoke(KvEntity it) {
        if(it==null){
            // A null entity fails the Kotlin parameter check, which throws NullPointerException
            // instead of returning.
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
