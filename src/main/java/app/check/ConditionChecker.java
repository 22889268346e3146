package app.check;

import com.google.gson.JsonObject;

/**
 * The conditions of the game ad policy, as the native SDK's game config gives them.
 */
public final class ConditionChecker {
    /**
     * Kept exactly as given; this class reads nothing from it.
     */
    public final JsonObject config;

    public ConditionChecker(JsonObject config) {
        this.config = config;
    }
}
