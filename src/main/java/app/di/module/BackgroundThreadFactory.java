/*
 * Provides the HandlerThread that WorkThread holds lazily, so the first read creates it; the
 * module is read only to reject a null one.
 */
package app.di.module;

import android.os.HandlerThread;

import app.worker.WorkThread;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackgroundThreadFactory implements Provider {
    public final AppModule module;

    @Override
    public Object get() {
        // A null module throws a NullPointerException here even though get uses nothing else from
        // it.
        if (module == null) {
            throw null;
        }
        HandlerThread handlerThread = (HandlerThread) WorkThread.thread.getValue();
        Preconditions.checkNotNull(handlerThread, "Cannot return null from a non-@Nullable @Provides method");
        return handlerThread;
    }

    public BackgroundThreadFactory(AppModule module) {
        this.module = module;
    }
}
