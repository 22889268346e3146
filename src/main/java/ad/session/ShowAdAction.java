/*
 * Acts on the show decision. When it is true, it makes sure the session has a delegate, prepares
 * and binds it, watches its status for exposure, starts the loader and hands the delegate to the
 * callback. When it is false, it logs and hands the callback a MissingAdLoader carrying the
 * reason.
 */
package ad.session;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.ad.state.AdLoader;
import app.ad.state.MissingAdLoader;
import app.web.WebContainer;

import com.tencent.mars.xlog.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
 * 显示广告
 *
 */
public final class ShowAdAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final AdSession session;

    public final String position;

    public final Context context;

    public final WebContainer container;

    public final LifecycleOwner lifecycleOwner;

    public final Function1<AdLoader, Unit> callback;

    public ShowAdAction(AdSession session, String position, Context context, WebContainer container, LifecycleOwner lifecycleOwner, Function1<AdLoader, Unit> callback) {
        super(1);
        this.session = session;
        this.position = position;
        this.context = context;
        this.container = container;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Boolean show) {
        if (show) {
            // The delegate is created once per session, wraps the session's lazily created loader,
            // and is reused on later shows.
            if (session.delegate == null) {
                session.delegate = new AdSession.AdSessionDelegate(context, AdSession.EMPTY_META, session.lazyLoader.getValue(), 0, 8);
            }
            session.delegate.prepare();
            session.delegate.bindLifecycle(container, lifecycleOwner);
            // The exposure observer is attached before the loader is triggered on the next line,
            // and it is tied to lifecycleOwner, so it is removed when that owner is destroyed.
            session.delegate.statusLiveData.observe(lifecycleOwner, new ExposureObserver(session));
            session.lazyLoader.getValue().accept(null);
            callback.invoke(session.delegate);
        } else {
            String msg = "the policy not yet. [" + position + "]";
            Log.i(AdSdkManager.INSTANCE.getLogger().tag, msg);
            callback.invoke(new MissingAdLoader(context, AdSession.EMPTY_META, position, msg));
        }
        return Unit.INSTANCE;
    }

}
