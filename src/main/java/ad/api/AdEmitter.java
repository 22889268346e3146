/*
 * Wraps one ad as a cold Observable source: each subscription loads the ad synchronously, emits
 * that same ad object once, then completes.
 */
package ad.api;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class AdEmitter<T> implements ObservableOnSubscribe<T> {
    public final ApiAdBase ad;

    public AdEmitter(ApiAdBase ad) {
        this.ad = ad;
    }

    @Override
    public final void subscribe(ObservableEmitter<T> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // A disposed emitter is skipped, so no ad is loaded for a subscriber that has already
        // gone.
        if (!emitter.isDisposed()) {
            ad.load();
            emitter.onNext((T) ad);
            emitter.onComplete();
        }
    }
}
