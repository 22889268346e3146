/*
 * Stores each emitted location as the repository's lastLocation. Any value equal to
 * unknownLocation is skipped, so that sentinel never overwrites a real fix.
 */
package app.weather;

import android.location.Location;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class LocationConsumer<T> implements Consumer<Location> {

    public final LocationRepository repository;

    public void accept(Location it) {
        if (!Intrinsics.areEqual(it, this.repository.unknownLocation)) {
            this.repository.lastLocation = it;
        }
    }

    public LocationConsumer(LocationRepository repository) {
        this.repository = repository;
    }
}
