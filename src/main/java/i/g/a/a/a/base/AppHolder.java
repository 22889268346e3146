/*
 * Holds the process-wide AppComponent, which is null until BaseApp.onCreate stores it; INSTANCE
 * serves as the lock for that store.
 */
package i.g.a.a.a.base;

import app.di.module.AppComponent;

public final class AppHolder {
    public static final AppHolder INSTANCE;
    public static AppComponent appComponent;

    static {
        INSTANCE = new AppHolder();
    }
}
