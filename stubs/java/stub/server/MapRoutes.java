// Stands in for the AMap web API the app calls through app.weather.LocationRepository: geocode/geo
// (a city's coordinates by the name or adcode sent), geocode/regeo (the city nearest a point) and ip
// (a city for the caller's address). The cities are stubs/data/cities.csv, the list of the app's
// city.sqlite, so the two agree.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stub.server.StubServer.Reply;

final class MapRoutes {
  record City(String name, String adcode, double lng, double lat) {
    String location() { return lng + "," + lat; }
  }

  /** The city list: name,adcode,lng,lat a line; '#' lines are comments. */
  static List<City> cities() throws IOException {
    List<City> cities = new ArrayList<>();
    for (String line : Files.readAllLines(StubServer.DATA.resolve("cities.csv"))) {
      if (line.isBlank() || line.startsWith("#")) continue;
      String[] f = line.split(",");
      cities.add(new City(f[0], f[1], Double.parseDouble(f[2]), Double.parseDouble(f[3])));
    }
    return cities;
  }

  /** The request's query parameters, decoded. */
  static Map<String, String> query(HttpExchange request) {
    Map<String, String> q = new HashMap<>();
    String raw = request.getRequestURI().getRawQuery();
    if (raw == null) return q;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return q;
  }

  /** "lng,lat" as two numbers, or null. */
  static double[] point(String text) {
    String[] p = text == null ? new String[0] : text.split(",");
    if (p.length != 2) return null;
    try {
      return new double[] {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** The one of the items nearest to lng,lat (degrees of longitude shrink with the latitude). */
  static <T> T nearest(List<T> items, java.util.function.Function<T, double[]> at, double lng, double lat) {
    double k = Math.cos(Math.toRadians(lat));
    return items.stream().min(Comparator.comparingDouble(t -> {
      double[] p = at.apply(t);
      return Math.pow((p[0] - lng) * k, 2) + Math.pow(p[1] - lat, 2);
    })).orElse(null);
  }

  static Reply json(JsonObject body) {
    return new Reply(200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
  }

  /** AMap's answer to a request it can't serve: status "0" with the reason. */
  static Reply invalid(String info) {
    JsonObject o = new JsonObject();
    o.addProperty("status", "0");
    o.addProperty("info", info);
    o.addProperty("infocode", "20000");
    return json(o);
  }

  static JsonObject ok() {
    JsonObject o = new JsonObject();
    o.addProperty("status", "1");
    o.addProperty("info", "OK");
    o.addProperty("infocode", "10000");
    return o;
  }

  /** geocode/geo?address=: every city whose name the address holds, or whose adcode it is. */
  static Reply geo(HttpExchange request) throws IOException {
    String address = query(request).get("address");
    if (address == null || address.isBlank()) return invalid("INVALID_PARAMS");
    JsonArray geocodes = new JsonArray();
    for (City c : cities()) {
      if (address.contains(c.name()) || address.trim().equals(c.adcode())) {
        JsonObject g = new JsonObject();
        g.addProperty("formatted_address", c.name());
        g.addProperty("city", c.name());
        g.addProperty("adcode", c.adcode());
        g.addProperty("location", c.location());
        geocodes.add(g);
      }
    }
    JsonObject o = ok();
    o.addProperty("count", String.valueOf(geocodes.size()));
    o.add("geocodes", geocodes);
    return json(o);
  }

  /** geocode/regeo?location=lng,lat: the nearest city's address component. */
  static Reply regeo(HttpExchange request) throws IOException {
    double[] p = point(query(request).get("location"));
    if (p == null) return invalid("INVALID_PARAMS");
    City c = nearest(cities(), city -> new double[] {city.lng(), city.lat()}, p[0], p[1]);
    JsonObject component = new JsonObject();
    component.addProperty("city", c.name());
    component.addProperty("adcode", c.adcode());
    JsonObject regeocode = new JsonObject();
    regeocode.addProperty("formatted_address", c.name());
    regeocode.add("addressComponent", component);
    JsonObject o = ok();
    o.add("regeocode", regeocode);
    return json(o);
  }

  /** ip[?ip=]: the city the address (or the caller's own) falls to, with a rectangle around it. */
  static Reply ip(HttpExchange request) throws IOException {
    String ip = query(request).getOrDefault("ip", request.getRemoteAddress().getAddress().getHostAddress());
    List<City> cities = cities();
    // The stub picks the city from the hash of the address text, not by locating the address as
    // the AMap ip service does. The same address always gives the same city.
    City c = cities.get(Math.floorMod(ip.hashCode(), cities.size()));
    JsonObject o = ok();
    o.addProperty("city", c.name());
    o.addProperty("adcode", c.adcode());
    o.addProperty("rectangle", String.format(Locale.ROOT, "%.4f,%.4f;%.4f,%.4f",
        c.lng() - 0.2, c.lat() - 0.2, c.lng() + 0.2, c.lat() + 0.2));
    return json(o);
  }

  private MapRoutes() {}
}
