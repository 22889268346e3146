// Stands in for the news feed API (app.newsfeed.FeedApi): msgApi/v4 with vgtype getTab (the
// categories) and getMsg (one category's articles by ctype), qihooApi/v4 (the main category's
// articles), and the feed's images. Answers from stubs/data/news.json: each feed call answers the
// next batch of its category's articles, in turn, so refresh and more show new rows. Urls in the
// data that start with "/" (article pages, images) are answered on this server's own address.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import stub.server.StubServer.Reply;

final class NewsRoutes {
  /** Feed calls answered so far, by path and category code. */
  static final Map<String, Integer> batches = new ConcurrentHashMap<>();

  /** msgApi/v4: vgtype getTab lists the categories, getMsg answers the next batch of ctype's articles. */
  static Reply msgApi(HttpExchange request) throws IOException {
    Map<String, String> query = MapRoutes.query(request);
    JsonObject news = news();
    String type = String.valueOf(query.get("vgtype"));
    if (type.equals("getTab")) return MapRoutes.json(wrap(news.get("categories")));
    return type.equals("getMsg") ? feeds(request, news, query.get("ctype")) : null;
  }

  /** qihooApi/v4: the next batch of the main category's articles. */
  static Reply qihooApi(HttpExchange request) throws IOException {
    JsonObject news = news();
    return feeds(request, news, news.get("main").getAsString());
  }

  /** The feed's images: the one placeholder picture for every image url. */
  static Reply image(HttpExchange request) throws IOException {
    return new Reply(200, "image/png", Files.readAllBytes(StubServer.DATA.resolve("news.png")));
  }

  static Reply feeds(HttpExchange request, JsonObject news, String code) {
    JsonArray all = code == null ? null : news.getAsJsonObject("articles").getAsJsonArray(code);
    if (all == null || all.isEmpty()) return null;
    int size = news.get("batch").getAsInt();
    int n = batches.merge(request.getRequestURI().getPath() + " " + code, 1, Integer::sum) - 1;
    String base = "http://" + request.getRequestHeaders().getFirst("Host");
    JsonArray res = new JsonArray();
    for (int k = 0; k < size; k++) {
      JsonObject article = all.get((n * size + k) % all.size()).getAsJsonObject().deepCopy();
      for (String field : new String[] {"u", "i"}) {
        if (article.has(field)) article.addProperty(field, absolute(article.get(field).getAsString(), base));
      }
      res.add(article);
    }
    JsonObject body = new JsonObject();
    body.add("res", res);
    body.addProperty("version", String.valueOf(n + 1));
    return MapRoutes.json(wrap(body));
  }

  /** "a|b" with each part that starts with "/" put on base. */
  static String absolute(String urls, String base) {
    StringBuilder s = new StringBuilder();
    for (String url : urls.split("\\|", -1)) {
      if (s.length() > 0) s.append('|');
      s.append(url.startsWith("/") ? base + url : url);
    }
    return s.toString();
  }

  static JsonObject wrap(JsonElement data) {
    JsonObject o = new JsonObject();
    o.addProperty("errno", 0);
    o.add("data", data);
    return o;
  }

  static JsonObject news() throws IOException {
    return JsonParser.parseString(Files.readString(StubServer.DATA.resolve("news.json"))).getAsJsonObject();
  }

  private NewsRoutes() {}
}
