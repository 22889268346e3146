/*
 * Sends each event to every registered listener in list order, then forwards it to the native
 * layer. The parameterized path first gives the listeners the original map. It then flattens the
 * map into one key=value string joined by commas and hands that string to the native call with the
 * event name. The listener list is a static, unsynchronized ArrayList shared by all callers.
 */
package ad.session;

import com.temp.proxy.AppNative;



import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventDispatcher implements EventListener {

    public static final EventDispatcher INSTANCE = new EventDispatcher();

    public static final List<EventListener> listeners = new ArrayList<>(2);

    @Override
    public void logEvent(String event) {
        for (EventListener listener : listeners) {
            listener.logEvent(event);
        }
        AppNative.nativeOnEvent(event);
    }


    @Override
    public void logEventWithParams(String event, Map<String, String> params) {

        for (EventListener listener : listeners) {
            listener.logEventWithParams(event, params);
        }

        String output;

        // An empty map becomes an empty string rather than being skipped, so the native call still
        // happens.
        if (params.isEmpty()) {
            output = "";
        } else {
            Set<Map.Entry<String, String>> entries = params.entrySet();
            // Index of the last entry. A comma follows every entry below it, so {a=1, b=2} becomes
            // "a=1,b=2" with no trailing comma; order is the map's iteration order.
            final int top = entries.size() - 1;

            StringBuilder stringBuilder = new StringBuilder(32);
            int i = 0;

            for (Map.Entry<String, String> entry : entries) {
                int next = i + 1;
                // index overflow guard
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                stringBuilder.append(entry.getKey());
                stringBuilder.append('=');
                stringBuilder.append(entry.getValue());

                if (i < top) {
                    stringBuilder.append(',');
                }
                i = next;
            }
            output = stringBuilder.toString();
        }

        AppNative.nativeOnEventMap(event, output);
    }

}
