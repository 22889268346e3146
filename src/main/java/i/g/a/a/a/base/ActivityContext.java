/*
 * Supplies a Context through ContextProvider by returning the wrapped activity itself, so the
 * activity stays referenced as long as this object does.
 */
package i.g.a.a.a.base;

import android.app.Activity;
import android.content.Context;

public final class ActivityContext implements ContextProvider {
    public final Activity activity;

    public ActivityContext(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return this.activity;
    }
}
