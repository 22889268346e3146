/*
 * Builds the component's bindings from an AppModule, wrapping each factory in Dagger's DoubleCheck
 * so its value is created on the first get and then reused.
 */
package app.di.module;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import i.g.a.a.a.base.BaseApp;

import javax.inject.Provider;

public final class AppComponent implements Injectable {

    public Provider<BaseApp> appInfoProvider;
    public Provider<Gson> gsonProvider;

    public AppComponent(AppModule module, Object builder) {
        // Every binding is wrapped once; only the app and Gson providers are kept
        this.appInfoProvider = DoubleCheck.provider(new AppInfoFactory(module));
        DoubleCheck.provider(new ApplicationFactory(module));
        DoubleCheck.provider(new BackgroundThreadFactory(module));
        DoubleCheck.provider(new MainHandlerFactory(module));
        DoubleCheck.provider(new AppStatusFactory(module));
        this.gsonProvider = DoubleCheck.provider(new GsonFactory(module));
        // The Glide factory gets the memoized app provider, so it receives the same BaseApp that
        // the app binding hands out.
        DoubleCheck.provider(new GlideRequestsFactory(module, this.appInfoProvider));
    }

}
