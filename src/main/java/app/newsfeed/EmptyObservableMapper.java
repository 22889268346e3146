package app.newsfeed;

/**
 * maps the ads params load cost to an empty observable
 */
public final class EmptyObservableMapper<T, R> implements l.a.a.e.e {

    /**
     * @param it load cost
     * @return empty observable
     * @see EmptyObservableMapper
     */
    @Override
    public Object apply(Object it) {

        // Whatever the input, the result completes at once without emitting.
        return l.a.a.b.k_2.k();
    }

    /**
     * @see EmptyObservableMapper
     */
    public static final EmptyObservableMapper instance = new EmptyObservableMapper<>();
}
