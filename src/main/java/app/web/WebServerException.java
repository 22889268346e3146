package app.web;

/**
 * Server-side web error; forwards code and message to WebException.
 */
public final class WebServerException extends WebException {

    public WebServerException(int errCode, String message) {
        super(errCode, message);
    }
}
