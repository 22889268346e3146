/*
 * Turns a completed store save into a plain completion and drops the saved KvEntity. Used with
 * flatMapCompletable, it makes a save Single into a Completable.
 */
package ad.session;

import app.kvstore.KvEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

public final class ToUnitMapper implements Function<KvEntity, Completable> {

    public static final ToUnitMapper INSTANCE;

    static {
        ToUnitMapper $INSTANCE = new ToUnitMapper();
        INSTANCE = $INSTANCE;
    }

    @Override
    public Completable apply(KvEntity t) {
        return Completable.complete();
    }

}
