/*
 * Holds one each of RxJava's computation, I/O and new-thread schedulers, all built together in the
 * constructor. Each scheduler gets its own thread factory, whose name prefix labels the threads it
 * creates. The shared INSTANCE reference starts empty, and nothing in this class fills it.
 */
package s.k;

import java.util.concurrent.atomic.AtomicReference;

import rx.Scheduler;
import rx.internal.schedulers.CachedThreadScheduler;
import rx.internal.schedulers.EventLoopsScheduler;
import rx.internal.schedulers.NewThreadScheduler;
import rx.internal.util.RxThreadFactory;
import rx.plugins.RxJavaPlugins;

public final class Schedulers {
    public final Scheduler computationScheduler;
    public final Scheduler ioScheduler;
    public final Scheduler newThreadScheduler;
    public static final AtomicReference<Schedulers> INSTANCE = new AtomicReference<>();

    /**
     * Throws a NullPointerException before any thread factory is built when RxJavaPlugins.getInstance() returns
     * null.
     */
    public Schedulers() {
        // the schedulers hook has to be available
        if (RxJavaPlugins.getInstance() == null) {
            throw null;
        }
        // Computation runs on a fixed event-loop pool, I/O on a cached pool that reuses idle
        // threads, and new-thread starts a fresh thread for each worker.
        RxThreadFactory computationThreadFactory = new RxThreadFactory("RxComputationScheduler-");
        computationScheduler = new EventLoopsScheduler(computationThreadFactory);
        RxThreadFactory ioThreadFactory = new RxThreadFactory("RxIoScheduler-");
        ioScheduler = new CachedThreadScheduler(ioThreadFactory);
        RxThreadFactory newThreadFactory = new RxThreadFactory("RxNewThreadScheduler-");
        newThreadScheduler = new NewThreadScheduler(newThreadFactory);
    }
}
