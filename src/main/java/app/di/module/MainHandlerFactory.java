/*
 * Provides a new Handler bound to the main looper, so work posted to it runs on the main thread;
 * the DoubleCheck wrapper in AppComponent limits this to one instance.
 */
package app.di.module;

import android.os.Handler;
import android.os.Looper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainHandlerFactory implements Provider {
    public final AppModule module;

    @Override
    public Object get() {
        if (module == null) {
            throw null;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }

    public MainHandlerFactory(AppModule module) {
        this.module = module;
    }
}
