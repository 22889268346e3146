package ad.api;

import java.util.concurrent.Executor;

import l.a.a.b.q_2;
import n.o.b.g_2;

/**
 * Adapts a scheduler to Executor so media2 listeners run on that scheduler.
 */
public final class SchedulerExecutor implements Executor {
    public final q_2 scheduler;

    @Override
    public void execute(Runnable command) {
        // A null command always throws rather than being scheduled.
        if (command != null) {
            this.scheduler.b(command);
        } else {
            g_2.h("command");
            throw null;
        }
    }

    public SchedulerExecutor(q_2 scheduler) {
        this.scheduler = scheduler;
    }
}
