package s.k;

import java.util.concurrent.atomic.AtomicReference;

import s.d;
import s.i.a.b;
import s.i.b.c;

public final class a_2 {
    public final d a;
    public final d b;
    public final d c;
    public static final AtomicReference<a_2> d_3 = new AtomicReference<>();

    /**
     * Throws a NullPointerException before any thread factory is built when s.j.d.f.b() returns
     * null.
     */
    public a_2() {
        // the schedulers hook has to be available
        if (s.j.d.f.b() == null) {
            throw null;
        }
        // Each scheduler gets its own factory, so its threads carry a distinct name prefix.
        c computationThreadFactory = new c("RxComputationScheduler-");
        a = new b(computationThreadFactory);
        c ioThreadFactory = new c("RxIoScheduler-");
        b = new s.i.a.a_2(ioThreadFactory);
        c newThreadFactory = new c("RxNewThreadScheduler-");
        c = new s.i.a.c(newThreadFactory);
    }
}
