package app.di.module;

import android.os.HandlerThread;

import app.worker.WorkThread;

import i.m.a.d.b.o.x;

import javax.inject.Provider;

public final class BackgroundThreadFactory implements Provider {
    public final AppModule module;

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        WorkThread companion = WorkThread.Companion;
        // Returns the shared lazily created work thread, not a new one per call.
        HandlerThread handlerThread = (HandlerThread) WorkThread.thread.getValue();
        x.w(handlerThread, "Cannot return null from a non-@Nullable @Provides method");
        return handlerThread;
    }

    public BackgroundThreadFactory(AppModule module) {
        this.module = module;
    }
}
