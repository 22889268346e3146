package s.k;

import java.util.concurrent.atomic.AtomicReference;

import rx.Scheduler;
import rx.internal.schedulers.CachedThreadScheduler;
import rx.internal.schedulers.EventLoopsScheduler;
import rx.internal.schedulers.NewThreadScheduler;
import rx.internal.util.RxThreadFactory;
import rx.plugins.RxJavaPlugins;

public final class a_2 {
    public final Scheduler a;
    public final Scheduler b;
    public final Scheduler c;
    public static final AtomicReference<a_2> d_3 = new AtomicReference<>();

    /**
     * Throws a NullPointerException before any thread factory is built when RxJavaPlugins.getInstance() returns
     * null.
     */
    public a_2() {
        // the schedulers hook has to be available
        if (RxJavaPlugins.getInstance() == null) {
            throw null;
        }
        // Each scheduler gets its own factory, so its threads carry a distinct name prefix.
        RxThreadFactory computationThreadFactory = new RxThreadFactory("RxComputationScheduler-");
        a = new EventLoopsScheduler(computationThreadFactory);
        RxThreadFactory ioThreadFactory = new RxThreadFactory("RxIoScheduler-");
        b = new CachedThreadScheduler(ioThreadFactory);
        RxThreadFactory newThreadFactory = new RxThreadFactory("RxNewThreadScheduler-");
        c = new NewThreadScheduler(newThreadFactory);
    }
}
