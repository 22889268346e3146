package app.web;

/**
 * Raised when an ad position is configured but names no agent to load it from.
 */
public final class AdAgentNoFound extends WebException {

    /**
     * errCode and message pass unchanged to WebException.
     */
    public AdAgentNoFound(int errCode, String message) {
        super(errCode, message);
    }
}
