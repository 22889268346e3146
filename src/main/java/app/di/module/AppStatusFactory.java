/*
 * Returns the AppStatus stored in an AppModule; the not-null check can only fail on a null field,
 * which AppModule's constructor already rules out.
 */
package app.di.module;

import i.g.a.a.a.base.AppStatus;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppStatusFactory implements Provider {
    public final AppModule module;

    @Override
    public Object get() {
        AppStatus appStatus = module.appStatus;
        Preconditions.checkNotNull(appStatus, "Cannot return null from a non-@Nullable @Provides method");
        return appStatus;
    }

    public AppStatusFactory(AppModule module) {
        this.module = module;
    }
}
