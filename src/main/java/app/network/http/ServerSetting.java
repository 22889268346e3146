package app.network.http;

/**
 * The one setting that points the app's outside URLs at another server: the system property
 * {@code app.stub.server} (e.g. http://127.0.0.1:8080). Unset, every URL stays as written.
 */
public final class ServerSetting {
    public static final String PROPERTY = "app.stub.server";

    public static String redirect(String url) {
        String server = System.getProperty(PROPERTY);
        int scheme = url == null ? -1 : url.indexOf("://");
        if (server == null || scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }
}
