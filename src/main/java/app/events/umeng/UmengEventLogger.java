/*
 * Event listener that passes each event, with or without parameters, to the Umeng MobclickAgent.
 */
package app.events.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import ad.session.EventListener;
import kotlin.LazyKt;

import java.util.Map;

import kotlin.Lazy;

public final class UmengEventLogger implements EventListener {

    /**
     * Lazy, so AppContextFactory runs on the first logged event, not when this logger is built.
     */
    public final Lazy appContext = LazyKt.lazy(AppContextFactory.INSTANCE);

    @Override
    public void logEvent(String event) {
        MobclickAgent.onEvent((Context) appContext.getValue(), event);
    }

    @Override
    public void logEventWithParams(String event, Map<String, String> params) {
        MobclickAgent.onEvent((Context) appContext.getValue(), event, params);
    }
}
