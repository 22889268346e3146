package app.web;

/**
 * Runtime exception for web failures that keeps the message; the error code argument is not
 * stored.
 */
public class WebException extends RuntimeException {

    public WebException(int errCode, String message) {
        super(message);
    }
}
