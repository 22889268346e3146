/*
 * Client-side web error; forwards code and message to WebException.
 */
package app.web;

public final class WebClientException extends WebException {

    public WebClientException(int errCode, String message) {
        super(errCode, message);
    }
}
