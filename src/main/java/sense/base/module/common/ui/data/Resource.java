package sense.base.module.common.ui.data;

/**
 * A value on its way to the screen: still loading, loaded, or failed (possibly with stale data).
 */
public abstract class Resource<T> {
    public final T data;

    public Resource(T data) {
        this.data = data;
    }

    public final boolean isSuccess() {
        // This is false for Loading and ResourceError, even when they carry data.
        return this instanceof Success;
    }

    public static final class Success<T> extends Resource<T> {
        public Success(T data) {
            super(data);
        }
    }

    public static final class Loading<T> extends Resource<T> {
        public Loading(T data) {
            super(data);
        }
    }

    public static final class ResourceError<T> extends Resource<T> {
        public final String message;

        public ResourceError(String message, T data) {
            super(data);
            this.message = message;
        }

        /**
         * The form callers use when data takes its default (null); bit 2 of the mask marks it.
         */
        public ResourceError(String message, T data, int defaults) {
            // Any mask with the 2 bit set drops the data. ResourceError("x", d, 2) holds null,
            // while a mask of 1 keeps d.
            this(message, (defaults & 2) != 0 ? null : data);
        }
    }
}
