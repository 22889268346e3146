/*
 * Robolectric tests of the city picker started from the main screen's cities card. openPicker
 * reaches the card, taps its last row, and builds the CityPickerActivity from the captured intent.
 * Each test then picks a city by a hot-city button, a simulated GPS fix resolved by the stub map
 * server, or a search suggestion. assertCardEndsWith checks that the pick arrives as the card's
 * last city. RxJava scheduler handlers are replaced per test and reset afterwards, together with
 * the server property.
 */
package com.velratix.jj.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.citypicker.model.CityInfo;
import app.network.http.ServerSetting;
import app.storage.kv.KvStore;
import com.tz.gg.zz.citypicker.ui.CityPickerActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {
  MainActivity main;
  StubServer server;

  @Before
  public void holdTimeouts() {
    // the picker's 6 s fallback to the IP lookup never fires, so no test's lookup reaches a later test's picker
    RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
  }

  @After
  public void stopServer() {
    // This reset also undoes the io handler that a test may install.
    RxJavaPlugins.reset();
    System.clearProperty(ServerSetting.PROPERTY);
    if (server != null) server.stop();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * The cities list is measured and laid out at 1080x1920 by hand, because its rows exist as
   * children only after layout.
   */
  static void layOut(View v) {
    v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    v.layout(0, 0, 1080, 1920);
  }

  /** The cities card's add row, as a tap: the picker it starts. */
  CityPickerActivity openPicker() {
    // Marks the policy as agreed in the store before MainActivity is built.
    KvStore.getInstance().mmkv.encode("app:policy:agree", 1L);
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.openPositionSetting();
    idle();
    RecyclerView cities = main.findViewById(R.id.cydaLixRecyclerView);
    layOut(cities);
    // The card's last child is taken as its add row.
    cities.getChildAt(cities.getChildCount() - 1).performClick();
    idle();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(CityPickerActivity.class.getName(), intent.getComponent().getClassName());
    // Robolectric only records the started intent, so the picker is built from that intent here.
    CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, intent).setup().get();
    idle();
    return picker;
  }

  /** The cities card ends with the city just picked (its list is diffed in the background). */
  void assertCardEndsWith(String city) throws InterruptedException {
    RecyclerView cities = main.findViewById(R.id.cydaLixRecyclerView);
    // Polls for up to 5 s. Each pass drains the looper, lays the list out again, and reads the
    // last child that has a cityName, so rows without one are skipped. On timeout the assertion
    // reports the last name seen.
    for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(10)) {
      idle();
      layOut(cities);
      String last = null;
      for (int k = 0; k < cities.getChildCount(); k++) {
        TextView name = cities.getChildAt(k).findViewById(R.id.cityName);
        if (name != null) last = name.getText().toString();
      }
      if (city.equals(last) || System.currentTimeMillis() > end) {
        assertEquals(city, last);
        return;
      }
    }
  }

  @Test
  public void addRowOpensPickerAndAHotCityIsPickedAndRemembered() {
    CityPickerActivity picker = openPicker();
    // The hot-city group holds 4 buttons, and the second one is tapped.
    assertEquals(4, picker.hotGroup.getChildCount());
    TextView hot = (TextView) picker.hotGroup.getChildAt(1);
    hot.performClick();
    idle();
    assertTrue(picker.isFinishing());
    CityInfo picked = (CityInfo) shadowOf(picker).getResultIntent().getSerializableExtra("SELECTED_RESULT");
    assertEquals(hot.getText().toString(), picked.cityName);
    // Exactly 1 row in tb_history shows that the pick was remembered once.
    try (Cursor history = picker.cityDb.getDatabase().query("select city_id from tb_history")) {
      assertEquals(1, history.getCount());
    }
  }

  @Test
  public void positionFixShowsTheLocatedCityFromTheMapServerAndATapPicksIt() throws Exception {
    server = StubServer.start();
    System.setProperty(ServerSetting.PROPERTY, server.baseUrl());
    // With a trampoline io scheduler, each map lookup runs inside the calling thread, so idle() is
    // enough to see its answer.
    RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline()); // the map lookups answer in turn
    CityPickerActivity picker = openPicker();
    assertEquals("定位中…", picker.gpsCityText.getText().toString());

    Location fix = new Location(LocationManager.GPS_PROVIDER);
    // Latitude 31.23 and longitude 121.47 are sent through the GPS provider with the current
    // times, so the fix is not treated as stale.
    fix.setLatitude(31.23);
    fix.setLongitude(121.47);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
    idle();
    assertEquals("上海", picker.gpsCityText.getText().toString());

    picker.gpsLocationLayout.performClick();
    idle();
    assertTrue(picker.isFinishing());
    assertCardEndsWith("上海");

    server.stop(); // offline, the same fix is answered from the cached reply
    server = null;
    // A null active network makes the device report that it is offline.
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    picker = openPicker();
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
    idle();
    assertEquals("上海", picker.gpsCityText.getText().toString());
  }

  @Test
  public void searchSuggestionIsPickedIntoTheCitiesCard() throws Exception {
    CityPickerActivity picker = openPicker();
    picker.searchInput.setText("cheng");
    // Waits for up to 5 s for the adapter's count to leave 0. It fails with "no suggestions" once
    // the deadline passes.
    for (long end = System.currentTimeMillis() + 5000; picker.searchAdapter.getCount() == 0; ) {
      assertTrue("no suggestions", System.currentTimeMillis() < end);
      Thread.sleep(10); // the suggestions are filtered on a background thread
      idle();
    }
    picker.searchInput.showDropDown(); // as for a user's focused field in a shown window
    // The drop-down's ListPopupWindow is read from the private mPopup field to reach its ListView.
    ListView suggestions = ((ListPopupWindow) ReflectionHelpers.getField(picker.searchInput, "mPopup")).getListView();
    // Row 0 is built from the adapter directly, and its click goes through performItemClick as a
    // user's tap would.
    TextView row = (TextView) suggestions.getAdapter().getView(0, null, suggestions);
    assertEquals("成都", row.getText().toString());
    suggestions.performItemClick(row, 0, 0);
    idle();
    assertTrue(picker.isFinishing());
    assertCardEndsWith("成都");
  }
}
