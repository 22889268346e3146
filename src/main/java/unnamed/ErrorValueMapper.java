package unnamed;

import app.weather.LocationRepository;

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
        int type = this.type;
        if (type == 0) {
            return ((LocationRepository) this.target).unknownLocation;
        } else if (type == 1) {
            return ((LocationRepository) this.target).unknownLocation;
        } else if (type != 2) {
            throw null;
        } else {
            return ((LocationRepository) this.target).unknownLocation;
        }
    }
}
