/*
 * Kotlin no-argument function that yields the Application from the stored AppComponent;
 * ScreenSizes uses it as its lazy initialiser.
 */
package i.g.a.a.a.base;

import android.app.Application;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppProvider extends Lambda<Application> implements Function0<Application> {
    public static final AppProvider INSTANCE = new AppProvider();

    public AppProvider() {
        super(0);
    }

    @Override
    public Application invoke() {
        // Throws a NullPointerException if called before BaseApp.onCreate has set
        // AppHolder.appComponent.
        return AppHolder.appComponent.appInfoProvider.get();
    }
}
