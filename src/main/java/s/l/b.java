package s.l;

/**
 * Receives T values while itself being an rx.Observable of R values.
 */
public abstract class b<T, R> extends rx.Observable<R> implements rx.Observer<T> {

    public b(rx.Observable.OnSubscribe<R> f) {
        super(f);
    }

}
