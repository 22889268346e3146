/*
 * Supplies the Application by reading the global component from AppHolder, casting it to
 * AppComponent and returning its appInfoProvider's object as a BaseApp.
 */
package app.events.umeng;

import android.app.Application;

import i.g.a.a.a.base.AppHolder;
import i.g.a.a.a.base.BaseApp;
import app.di.module.AppComponent;
import app.di.module.Injectable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppContextFactory extends Lambda<Application> implements Function0<Application> {

    public static final AppContextFactory INSTANCE = new AppContextFactory();

    public AppContextFactory() {
        super(0);
    }

    @Override
    public Application invoke() {
        Injectable baseAppComponent = AppHolder.appComponent;

        // If appComponent is still null, this cast passes and the field read below throws
        // NullPointerException.
        AppComponent component = (AppComponent) baseAppComponent;

        return (BaseApp) component.appInfoProvider.get();
    }
}
