package app.web;

/**
 * Describes one web load: a code, a name, its url and referer, plus an optional payload.
 */
public class WebTask {

    public int code;

    public final String name;

    public final String url;

    public Object payload;

    public final String referer;

    /**
     * The ClassName argument is accepted but not stored.
     */
    public WebTask(int code, String name, String ClassName, String url, String referer) {
        this.code = code;
        this.name = name;
        this.url = url;
        this.referer = referer;
    }
}
