package i.g.a.a.a.base;

import android.app.Application;

import n.o.a.a_2;
import n.o.b.h_2;
import app.di.module.AppComponent;
import app.di.module.Injectable;

/**
 * Supplies the Application from the injected component; it fails if the component has not been
 * set.
 */
public final class AppProvider extends h_2 implements a_2<Application> {
    public static final AppProvider INSTANCE = new AppProvider();

    public AppProvider() {
        super(0);
    }

    @Override
    public Application invoke() {
        Injectable baseAppComponent = AppHolder.appComponent;
        return (BaseApp) ((AppComponent) baseAppComponent).appInfoProvider.get();
    }
}
