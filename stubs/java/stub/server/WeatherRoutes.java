// Stands in for the weather API the app calls through app.weather.api.WeatherApi: cy/realtime,
// cy/hourly and cy/daily (x = longitude, y = latitude). Each reply is made from the place of
// stubs/data/weather.json nearest to x,y, its series laid on the hours and days from now (Asia/Shanghai),
// with dates as the app parses them (2024-05-01T08:00+0800).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.file.Files;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stub.server.StubServer.Reply;

final class WeatherRoutes {
  static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
  static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxx");

  /** The place nearest to the request's x,y, or null when they are missing. */
  static JsonObject place(HttpExchange request) throws IOException {
    Map<String, String> q = MapRoutes.query(request);
    double[] p = MapRoutes.point(q.get("x") + "," + q.get("y"));
    if (p == null) return null;
    List<JsonObject> places = new ArrayList<>();
    String text = Files.readString(StubServer.DATA.resolve("weather.json"));
    for (JsonElement e : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("places")) {
      places.add(e.getAsJsonObject());
    }
    return MapRoutes.nearest(places, o -> new double[] {o.get("lng").getAsDouble(), o.get("lat").getAsDouble()}, p[0], p[1]);
  }

  /** The API's answer when x,y are no coordinates: status "failed". */
  static Reply failed() {
    JsonObject o = new JsonObject();
    o.addProperty("status", "failed");
    o.addProperty("error", "'x' and 'y' must be a longitude and a latitude");
    return MapRoutes.json(o);
  }

  /** The envelope around the place's result under key. */
  static Reply reply(JsonObject place, String key, JsonObject value) {
    JsonObject o = new JsonObject();
    o.addProperty("status", "ok");
    o.addProperty("lang", "zh_CN");
    o.addProperty("unit", "metric");
    o.addProperty("timezone", ZONE.getId());
    o.addProperty("tzshift", 28800);
    o.addProperty("server_time", System.currentTimeMillis() / 1000);
    JsonArray location = new JsonArray();
    location.add(place.get("lat"));
    location.add(place.get("lng"));
    o.add("location", location);
    value.addProperty("status", "ok");
    JsonObject result = new JsonObject();
    result.addProperty("primary", 0);
    result.add(key, value);
    o.add("result", result);
    return MapRoutes.json(o);
  }

  static JsonObject day(JsonObject place, int index) {
    JsonArray days = place.getAsJsonArray("days");
    return days.get(Math.min(index, days.size() - 1)).getAsJsonObject();
  }

  /** One entry of a series: its time under timeKey, its value under key. */
  static JsonObject dated(String timeKey, String time, String key, JsonElement value) {
    JsonObject o = new JsonObject();
    o.addProperty(timeKey, time);
    o.add(key, value);
    return o;
  }

  static JsonObject wind(JsonArray speedAndDirection) {
    JsonObject w = new JsonObject();
    w.add("speed", speedAndDirection.get(0));
    w.add("direction", speedAndDirection.get(1));
    return w;
  }

  static JsonObject aqi(JsonElement chn) {
    JsonObject a = new JsonObject();
    a.add("chn", chn);
    return a;
  }

  static Reply realtime(HttpExchange request) throws IOException {
    JsonObject place = place(request);
    if (place == null) return failed();
    ZonedDateTime now = ZonedDateTime.now(ZONE);
    JsonObject today = day(place, 0);
    JsonObject r = new JsonObject();
    r.add("temperature", place.getAsJsonArray("hours").get(now.getHour()));
    r.add("skycon", today.get("skycon"));
    r.add("humidity", place.get("humidity"));
    r.add("pressure", place.get("pressure"));
    r.add("wind", wind(place.getAsJsonArray("wind")));
    JsonObject air = new JsonObject();
    air.add("aqi", aqi(today.get("aqi")));
    r.add("air_quality", air);
    JsonObject ultraviolet = new JsonObject();
    ultraviolet.add("index", place.get("ultraviolet"));
    JsonObject life = new JsonObject();
    life.add("ultraviolet", ultraviolet);
    r.add("life_index", life);
    return reply(place, "realtime", r);
  }

  /** 24 hours from the current one. */
  static Reply hourly(HttpExchange request) throws IOException {
    JsonObject place = place(request);
    if (place == null) return failed();
    ZonedDateTime start = ZonedDateTime.now(ZONE).truncatedTo(ChronoUnit.HOURS);
    JsonArray skycon = new JsonArray(), temperature = new JsonArray(), wind = new JsonArray();
    for (int i = 0; i < 24; i++) {
      ZonedDateTime t = start.plusHours(i);
      int day = (int) ChronoUnit.DAYS.between(start.toLocalDate(), t.toLocalDate());
      skycon.add(dated("datetime", DATE.format(t), "value", day(place, day).get("skycon")));
      temperature.add(dated("datetime", DATE.format(t), "value", place.getAsJsonArray("hours").get(t.getHour())));
      JsonObject w = wind(place.getAsJsonArray("wind"));
      w.addProperty("datetime", DATE.format(t));
      wind.add(w);
    }
    JsonObject h = new JsonObject();
    h.add("description", place.get("description"));
    h.add("skycon", skycon);
    h.add("temperature", temperature);
    h.add("wind", wind);
    return reply(place, "hourly", h);
  }

  /** Every day of the place from today. */
  static Reply daily(HttpExchange request) throws IOException {
    JsonObject place = place(request);
    if (place == null) return failed();
    ZonedDateTime today = ZonedDateTime.now(ZONE).truncatedTo(ChronoUnit.DAYS);
    JsonArray skycon = new JsonArray(), temperature = new JsonArray(), wind = new JsonArray(), aqi = new JsonArray();
    for (int i = 0; i < place.getAsJsonArray("days").size(); i++) {
      JsonObject d = day(place, i);
      String date = DATE.format(today.plusDays(i));
      skycon.add(dated("date", date, "value", d.get("skycon")));
      JsonObject t = new JsonObject();
      t.addProperty("date", date);
      t.add("max", d.get("max"));
      t.add("min", d.get("min"));
      t.addProperty("avg", (d.get("max").getAsDouble() + d.get("min").getAsDouble()) / 2);
      temperature.add(t);
      wind.add(dated("date", date, "avg", wind(d.getAsJsonArray("wind"))));
      aqi.add(dated("date", date, "avg", aqi(d.get("aqi"))));
    }
    JsonObject air = new JsonObject();
    air.add("aqi", aqi);
    JsonObject daily = new JsonObject();
    daily.add("skycon", skycon);
    daily.add("temperature", temperature);
    daily.add("wind", wind);
    daily.add("air_quality", air);
    return reply(place, "daily", daily);
  }

  private WeatherRoutes() {}
}
