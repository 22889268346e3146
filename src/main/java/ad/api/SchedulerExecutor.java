/*
 * Adapts an RxJava Scheduler to java.util.concurrent.Executor, so media2 callbacks and future
 * listeners run on a chosen Rx thread.
 */
package ad.api;

import java.util.concurrent.Executor;

import io.reactivex.rxjava3.core.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class SchedulerExecutor implements Executor {
    public final Scheduler scheduler;

    @Override
    public void execute(Runnable command) {
        if (command != null) {
            // Each command is scheduled directly, with no delay and without keeping the returned
            // Disposable.
            this.scheduler.scheduleDirect(command);
        } else {
            Intrinsics.checkNotNullParameter(command, "command");
            throw null;
        }
    }

    public SchedulerExecutor(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
