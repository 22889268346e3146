/*
 * Returns the module's BaseApp, the same value AppInfoFactory hands out; a null app, which
 * AppModule allows, makes get throw instead of returning null.
 */
package app.di.module;

import i.g.a.a.a.base.BaseApp;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationFactory implements Provider {
    public final AppModule module;

    @Override
    public Object get() {
        BaseApp app = this.module.app;
        Preconditions.checkNotNull(app, "Cannot return null from a non-@Nullable @Provides method");
        return app;
    }

    public ApplicationFactory(AppModule module) {
        this.module = module;
    }
}
