// Stands in for the app's outside servers: the weather API, the map web API, the news API and the
// web pages the app opens. One HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1; the app's
// URLs point at it through the setting app.stub.server. Each route shapes its reply from the data
// files in stubs/data/ by the request; unknown paths answer 404.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StubServer {
  /** The data files the routes read (relative to the project root, where tests and the start run). */
  public static final Path DATA = Path.of(System.getProperty("stub.data", "stubs/data"));

  /** One route: answers a request from the data files; null means 404. */
  public interface Route { Reply answer(HttpExchange request) throws IOException; }

  public record Reply(int status, String contentType, byte[] body) {}

  /** Path prefix -> route, first match wins. */
  static final Map<String, Route> ROUTES = new LinkedHashMap<>();

  static {
    for (String prefix : new String[] {"/pro/", "/pages/", "/feedback/"}) ROUTES.put(prefix, StubServer::page);
    ROUTES.put("/v3/geocode/geo", MapRoutes::geo);
    ROUTES.put("/v3/geocode/regeo", MapRoutes::regeo);
    ROUTES.put("/v3/ip", MapRoutes::ip);
  }

  /** Web pages the app opens (policy, agreement, feedback): files under stubs/data/pages by file name. */
  static Reply page(HttpExchange request) throws IOException {
    Path root = DATA.resolve("pages").normalize();
    String path = request.getRequestURI().getPath();
    Path file = root.resolve(path.substring(path.lastIndexOf('/') + 1)).normalize();
    if (!file.startsWith(root) || !Files.isRegularFile(file)) return null;
    return new Reply(200, "text/html; charset=utf-8", Files.readAllBytes(file));
  }

  private final HttpServer server;

  private StubServer(HttpServer server) { this.server = server; }
  public static StubServer start() throws IOException {
    HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    s.createContext("/", StubServer::handle);
    s.start();
    return new StubServer(s);
  }

  public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

  public void stop() { server.stop(0); }

  private static void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    Reply reply = null;
    try {
      for (Map.Entry<String, Route> r : ROUTES.entrySet()) {
        if (path.startsWith(r.getKey())) { reply = r.getValue().answer(ex); break; }
      }
    } catch (RuntimeException | IOException e) {
      e.printStackTrace();
      reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    }
    if (reply == null) reply = new Reply(404, "text/plain", ("no route: " + path).getBytes(StandardCharsets.UTF_8));
    ex.getResponseHeaders().set("Content-Type", reply.contentType());
    ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
    try (OutputStream o = ex.getResponseBody()) { o.write(reply.body()); }
  }
}
