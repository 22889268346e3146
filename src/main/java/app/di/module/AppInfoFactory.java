/*
 * Supplies the BaseApp held by an AppModule; when that field is null, Dagger's Preconditions
 * throws a NullPointerException instead of returning null.
 */
package app.di.module;

import i.g.a.a.a.base.BaseApp;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInfoFactory implements Provider {
    public final AppModule module;

    @Override
    public Object get() {
        BaseApp app = this.module.app;
        Preconditions.checkNotNull(app, "Cannot return null from a non-@Nullable @Provides method");
        return app;
    }

    public AppInfoFactory(AppModule module) {
        this.module = module;
    }
}
