package app.weather;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorValueMapper<T, R> implements Function {
    public final Object target;
    public final int type;

    public ErrorValueMapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Every accepted type returns the same repository unknownLocation, whatever the error. Types
     * other than 0 to 2 throw a NullPointerException.
     */
    @Override
    public final Object apply(Object error) {
        if (this.type == 0) {
            return ((LocationRepository) this.target).unknownLocation;
        } else if (this.type == 1) {
            return ((LocationRepository) this.target).unknownLocation;
        } else if (this.type != 2) {
            throw null;
        } else {
            return ((LocationRepository) this.target).unknownLocation;
        }
    }
}
