package app.di.module;

import com.google.gson.Gson;

import i.g.a.a.a.base.BaseApp;

import javax.inject.Provider;

public final class AppComponent implements Injectable {

    public Provider<BaseApp> appInfoProvider;
    public Provider<Gson> gsonProvider;

    public AppComponent(AppModule module, AppComponent$Builder builder) {
        // Every binding is wrapped once; only the app and Gson providers are kept
        this.appInfoProvider = j.a.a_2.a(new AppInfoFactory(module));
        j.a.a_2.a(new ApplicationFactory(module));
        j.a.a_2.a(new BackgroundThreadFactory(module));
        j.a.a_2.a(new MainHandlerFactory(module));
        j.a.a_2.a(new AppStatusFactory(module));
        this.gsonProvider = j.a.a_2.a(new GsonFactory(module));
        Provider<BaseApp> appInfo = this.appInfoProvider;
        // Reuses the kept app provider so Glide gets the same app instance.
        j.a.a_2.a(new GlideRequestsFactory(module, appInfo));
    }

}
