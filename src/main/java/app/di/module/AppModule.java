/*
 * Holds the app and its status for the factories to read; a null status throws before any field is
 * set, while a null app is accepted.
 */
package app.di.module;

import i.g.a.a.a.base.AppStatus;
import i.g.a.a.a.base.BaseApp;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule {
    public final BaseApp app;
    public final AppStatus appStatus;

    public AppModule(BaseApp app, AppStatus appStatus) {
        if (appStatus == null) {
            Intrinsics.checkNotNullParameter(appStatus, "appStatus");
            throw null;
        }
        this.app = app;
        this.appStatus = appStatus;
    }
}
