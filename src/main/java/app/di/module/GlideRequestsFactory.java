/*
 * Produces the app-wide Glide request manager: it takes the BaseApp from the injected provider,
 * rejects a null module or app, and passes the app to Glide.with, whose result is cast to
 * GlideRequestManager.
 */
package app.di.module;

import i.g.a.a.a.base.BaseApp;
import app.glide.GlideRequestManager;

import com.bumptech.glide.Glide;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class GlideRequestsFactory implements Provider {
    public final AppModule module;
    public final Provider<BaseApp> appInfoProvider;

    @Override
    public Object get() {
        AppModule appModule = module;
        // The app is fetched before the module check, so the provider runs even when the module is
        // null.
        BaseApp app = this.appInfoProvider.get();
        if (appModule == null) {
            throw null;
        }
        if (app == null) {
            Intrinsics.checkNotNullParameter(app, "app");
            throw null;
        }
        // Glide.with is expected to return the app's own manager type; any other type fails this
        // cast.
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(app);
        // Both checks fail on a null manager; the first one names the Kotlin source expression in
        // its message.
        Intrinsics.checkNotNullExpressionValue(requestManager, "GlideApp.with(app)");
        Preconditions.checkNotNull(requestManager, "Cannot return null from a non-@Nullable @Provides method");
        return requestManager;
    }

    public GlideRequestsFactory(AppModule module, Provider<BaseApp> appInfoProvider) {
        this.module = module;
        this.appInfoProvider = appInfoProvider;
    }
}
