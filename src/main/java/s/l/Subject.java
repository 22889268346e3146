package s.l;

/**
 * Receives T values while itself being an rx.Observable of R values.
 */
public abstract class Subject<T, R> extends rx.Observable<R> implements rx.Observer<T> {

    /**
     * The given action runs once for each new subscriber.
     */
    public Subject(rx.Observable.OnSubscribe<R> onSubscribe) {
        super(onSubscribe);
    }

}
