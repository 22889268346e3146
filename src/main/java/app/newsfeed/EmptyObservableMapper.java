package app.newsfeed;

/**
 * maps the ads params load cost to an empty observable
 */
public final class EmptyObservableMapper<T, R> implements io.reactivex.rxjava3.functions.Function<Object, Object> {

    /**
     * @param it load cost
     * @return empty observable
     * @see EmptyObservableMapper
     */
    @Override
    public Object apply(Object it) {

        // Whatever the input, the result completes at once without emitting.
        return io.reactivex.rxjava3.core.Observable.empty();
    }

    /**
     * @see EmptyObservableMapper
     */
    public static final EmptyObservableMapper instance = new EmptyObservableMapper<>();
}
