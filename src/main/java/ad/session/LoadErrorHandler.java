/*
 * Handles a failure to load an ad session. It logs the throwable with its stack trace, then gives
 * the callback a MissingAdLoader for the position, built with the empty metadata and an empty
 * message. The caller therefore still receives a loader rather than nothing.
 */
package ad.session;

import android.content.Context;

import app.ad.state.AdLoader;
import app.ad.state.MissingAdLoader;

import com.tencent.mars.xlog.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// 加载出错
public final class LoadErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final Context context;

    public final String position;

    public final Function1<AdLoader, Unit> callback;

    public LoadErrorHandler(Context context, String position, Function1<AdLoader, Unit> callback) {
        super(1);
        this.context = context;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Throwable it) {
        Log.printErrStackTrace(AdSdkManager.INSTANCE.getLogger().tag, it, "load ad session error");
        callback.invoke(new MissingAdLoader(context, AdSession.EMPTY_META, position, ""));
        return Unit.INSTANCE;
    }

}
