package s.l;

/**
 * Receives T values while itself being an s.a_2 of R values.
 */
public abstract class b<T, R> extends s.a_2<R> implements s.b<T> {

    public b(s.a_2.a_3<R> f) {
        super(f);
    }

}
