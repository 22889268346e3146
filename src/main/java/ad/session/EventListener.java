/*
 * Receives analytics events, by name alone or with string parameters.
 */
package ad.session;

import java.util.Map;

public interface EventListener {

    void logEvent(String event);

    void logEventWithParams(String event, Map<String, String> params);
}
