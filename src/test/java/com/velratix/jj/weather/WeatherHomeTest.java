/*
 * Robolectric tests of the weather home. They open MainActivity, switch to the weather main
 * screen, make a city current, then read card texts from the epoxy list. City and weather LiveData
 * are statics that survive across tests, so freshState resets them around each test, and close()
 * tears down the activity. Expected numbers come from asking the same server directly through
 * reply(), so no weather data is written into the tests.
 */
package com.velratix.jj.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.location.LocationInfo;
import app.network.http.ServerSetting;
import app.storage.kv.KvStore;
import app.weather.CityManager;
import app.weather.WeatherLiveDataHolder;
import com.airbnb.epoxy.Carousel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import sense.base.module.common.ui.data.Resource;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherHomeTest {
  /**
   * Started once per class. ServerSetting.PROPERTY is set inside each test instead, so one test
   * can point the app at a closed port.
   */
  static StubServer server;
  /**
   * Kept so close() can take the activity through pause, stop and destroy.
   */
  ActivityController<MainActivity> controller;

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start();
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** The weather state lives in statics that outlast one test: back to the app's start values. */
  @Before @After
  public void freshState() {
    System.clearProperty(ServerSetting.PROPERTY);
    // Each holder goes back to an error resource, so no test sees a city or weather from a
    // previous one.
    CityManager.currentCity.setValue(new Resource.ResourceError<>("error", null, 2));
    WeatherLiveDataHolder.realtimeData.setValue(new Resource.ResourceError<>("error", null, 2));
    WeatherLiveDataHolder.hourlyData.setValue(new Resource.ResourceError<>("error", null, 2));
    WeatherLiveDataHolder.forecastData.setValue(new Resource.ResourceError<>("error", null, 2));
  }

  @After
  public void close() {
    // Null when a test failed before homeOf built the activity.
    if (controller != null) controller.pause().stop().destroy(); // its home stops observing the city
  }

  /** Opens the home and makes the city current, as a tap on the cities card does. */
  MainActivity homeOf(LocationInfo city) throws Exception {
    // Written before setup() so the activity finds it when it starts.
    KvStore.getInstance().mmkv.encode("app:policy:agree", 1L);
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity main = controller.get();
    // Idling here lets the weather screen exist before the city is set below, so it sees the
    // change.
    main.openWeatherMain();
    idle();
    CityManager.currentCity.setValue(new Resource.Success<>(city));
    // A fixed 5 seconds (50 rounds of 100 ms) rather than a condition, so the unreachable-server
    // test waits just as long.
    for (int k = 0; k < 50; k++) { // the requests run on io threads and post back to the main looper
      Thread.sleep(100);
      idle();
    }
    RecyclerView cards = main.findViewById(R.id.epoxy_list);
    // RecyclerView creates no child views until it is measured and laid out, so the searches below
    // would otherwise find no cards.
    cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    cards.layout(0, 0, 1080, 4000);
    return main;
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The views of that type under v (with that id, unless it is 0), in layout order. */
  static <T extends View> List<T> all(View v, int id, Class<T> type, List<T> found) {
    // An id of 0 matches any id. The walk is depth-first, parent before children in child order,
    // so indexes count in that order.
    if ((id == 0 || v.getId() == id) && type.isInstance(v)) found.add(type.cast(v));
    if (v instanceof ViewGroup g) {
      for (int k = 0; k < g.getChildCount(); k++) all(g.getChildAt(k), id, type, found);
    }
    return found;
  }

  static String text(MainActivity main, int id, int index) {
    // index picks the nth match; for example, day_high index 1 is the second day row, which the
    // tests compare with daily temperature index 1.
    return all(main.findViewById(R.id.epoxy_list), id, TextView.class, new ArrayList<>()).get(index).getText().toString();
  }

  static JsonObject reply(String route, String x, String y) throws Exception {
    HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
        URI.create(server.baseUrl() + "/cy/" + route + "?x=" + x + "&y=" + y)).build(), HttpResponse.BodyHandlers.ofString());
    // Reads the body's result object, then the member named by the route, such as result.realtime.
    return JsonParser.parseString(r.body()).getAsJsonObject().getAsJsonObject("result").getAsJsonObject(route);
  }

  @Test
  public void cityNameIsLocatedAndItsWeatherFillsTheCards() throws Exception {
    System.setProperty(ServerSetting.PROPERTY, server.baseUrl());
    LocationInfo city = new LocationInfo();
    // Only the name is given; the app fills lng and lat by geocoding into this same object, which
    // the next assertion reads.
    city.name = "上海";
    MainActivity main = homeOf(city);

    assertEquals("121.4737", city.lng); // from the map API's geocode/geo
    assertEquals("上海", ((TextView) main.findViewById(R.id.cityName)).getText().toString());
    JsonObject now = reply("realtime", city.lng, city.lat);
    assertEquals(now.get("temperature").getAsInt() + "°", text(main, R.id.now_temp_high, 0));
    JsonObject tomorrow = reply("daily", city.lng, city.lat).getAsJsonArray("temperature").get(1).getAsJsonObject();
    assertEquals(tomorrow.get("max").getAsInt() + "°", text(main, R.id.day_high, 1));
    assertEquals(tomorrow.get("min").getAsInt() + "°", text(main, R.id.day_low, 1));
    Carousel hours = all(main.findViewById(R.id.epoxy_list), 0, Carousel.class, new ArrayList<>()).get(0);
    // The first Carousel in the tree is expected to hold 24 hourly entries.
    assertEquals(24, hours.getAdapter().getItemCount());
  }

  @Test
  public void unreachableServerLeavesThePlaceholders() throws Exception {
    // Port 0 gets a free port, which is closed on leaving the try, so connections to it are
    // refused.
    try (ServerSocket closed = new ServerSocket(0)) {
      System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
    }
    LocationInfo city = new LocationInfo();
    city.name = "成都";
    city.lng = "104.0665";
    city.lat = "30.5723";
    // Errors thrown on this thread during homeOf are collected instead of ending the run. The
    // finally block restores the old handler even when homeOf throws.
    Thread thread = Thread.currentThread(); // where an error nothing handles would end the app
    Thread.UncaughtExceptionHandler before = thread.getUncaughtExceptionHandler();
    List<Throwable> crashes = new ArrayList<>();
    thread.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
    MainActivity main;
    try {
      main = homeOf(city);
    } finally {
      thread.setUncaughtExceptionHandler(before);
    }

    assertEquals(List.of(), crashes);
    assertFalse(main.isFinishing());
    assertEquals("--°", text(main, R.id.now_temp_high, 0));
    assertEquals("--°", text(main, R.id.day_high, 1));
  }
}
