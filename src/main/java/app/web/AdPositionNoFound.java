package app.web;

/**
 * Raised when the ad config has no position of the requested name.
 */
public final class AdPositionNoFound extends WebException {

    /**
     * errCode and message pass unchanged to WebException.
     */
    public AdPositionNoFound(int errCode, String message) {
        super(errCode, message);
    }
}
