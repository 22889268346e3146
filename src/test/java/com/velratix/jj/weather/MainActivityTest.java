/*
 * Robolectric tests drive MainActivity through its screens: the welcome agreement, permission
 * preparation, splash, weather home and city selection. Each test checks the fragment in
 * android.R.id.content, stored key-value entries, toasts and log lines under one tag. Helpers set
 * up state before start(): agreedBefore writes the agreement key, grant grants both permissions,
 * and addedCities waits for CityManager's first loads and then replaces the added list. Steps are
 * followed by idle() so that the main looper runs the work they posted. until() polls with sleeps
 * for work that finishes on background threads.
 */
package com.velratix.jj.weather;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.kvstore.KvRepo;
import app.location.LocationInfo;
import app.storage.kv.KvStore;
import app.weather.CityManager;
import com.tz.gg.pipe.view.RunningBorderView;
import com.velratix.jj.weather.u.EnvPrepareFragment;
import com.velratix.jj.weather.u.PositionSettingFragment;
import com.velratix.jj.weather.u.SplashFragment;
import com.velratix.jj.weather.u.WeatherHomeFragment;
import com.velratix.jj.weather.u.WelcomeFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import sense.base.module.common.ui.data.Resource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Both permissions are granted together by grant(), and the preparation request is expected to
   * ask for them in this order.
   */
  static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};

  static MainActivity start() {
    // setup() takes the activity through create, start and resume and makes it visible, and idle()
    // then runs what those steps posted, so the first fragment is in place when this returns.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    return activity;
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until done holds, while the app's background work goes on. */
  static void until(BooleanSupplier done) throws InterruptedException {
    // The loop polls at most 200 times with a 50 ms sleep each, about 10 seconds, and runs the
    // looper after each sleep so results posted back from background threads are delivered. The
    // assert below fails the test if done never holds.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      idle();
    }
    assertTrue(done.getAsBoolean());
  }

  /** What the analytics stand-in was given, in order. */
  static List<String> analytics() {
    List<String> seen = new ArrayList<>();
    // Only messages logged under this tag are collected, including those from earlier in the same
    // test, so callers slice from a known first entry.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Umeng")) seen.add(item.msg);
    return seen;
  }

  /** Cities added before; set once the ones CityManager loads at the app's start have come in. */
  static void addedCities(String... names) throws InterruptedException {
    // A LiveData's mVersion rises with each value it is given. Waiting until both are above 0 lets
    // the app's own loads land first, so they cannot overwrite the list set below.
    until(() -> (int) ReflectionHelpers.getField(CityManager.addedCities, "mVersion") > 0
        && (int) ReflectionHelpers.getField(CityManager.currentCity, "mVersion") > 0);
    List<LocationInfo> cities = new ArrayList<>();
    for (String name : names) {
      LocationInfo city = new LocationInfo();
      city.name = name;
      cities.add(city);
    }
    // Only the name is filled on each city, and the order given here is the card order the tests
    // tap by index.
    CityManager.addedCities.setValue(new Resource.Success<>(cities));
  }

  /** The home toolbar's navigation button, the city-select entry. */
  static void tapCitySelect(MainActivity activity) {
    Toolbar toolbar = activity.findViewById(R.id.titleBar);
    ArrayList<View> nav = new ArrayList<>();
    // The navigation button is found by matching the toolbar's navigation content description, and
    // get(0) throws if nothing matched.
    toolbar.findViewsWithText(nav, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    nav.get(0).performClick();
  }

  static RecyclerView cityCards(MainActivity activity) {
    return laidOut(activity, R.id.cydaLixRecyclerView);
  }

  /** A list laid out on the 1080x1920 screen, so that its items are bound. */
  static RecyclerView laidOut(MainActivity activity, int id) {
    RecyclerView cards = activity.findViewById(id);
    // Measuring and laying out at the exact screen size makes the RecyclerView create and bind its
    // children, so getChildAt and findViewById can see the items.
    cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    cards.layout(0, 0, 1080, 1920);
    return cards;
  }

  static String cityName(View card) {
    return ((TextView) card.findViewById(R.id.cityName)).getText().toString();
  }

  static String stored(String key) {
    // blockingGet waits for the store's read to finish, so the caller sees the value as it is
    // stored now.
    return KvRepo.INSTANCE.rxStore().loadText(key).blockingGet();
  }

  static Fragment screen(MainActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  static void agreedBefore() {
    // This writes the same key the confirm button stores, as if the user had agreed on an earlier
    // run.
    KvStore.getInstance().mmkv.encode("app:policy:agree", 1L);
  }

  static void grant() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
  }

  @Test
  public void freshInstallShowsWelcomeHintAndConfirm() {
    MainActivity activity = start();
    assertTrue(activity.getApplication() instanceof WeApp);
    TextView hint = activity.findViewById(R.id.tv_hint3);
    Spanned text = (Spanned) hint.getText();
    assertEquals(activity.getString(R.string.welcome_continue_hint3), text.toString());
    ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
    // The hint must carry exactly two tappable links.
    assertEquals(2, links.length);
    Button confirm = activity.findViewById(R.id.btn_bottom_next);
    assertTrue(confirm.isShown());
  }

  @Test
  public void confirmStoresAgreementAndMovesToPrepare() {
    MainActivity activity = start();
    assertTrue(screen(activity) instanceof WelcomeFragment);
    activity.findViewById(R.id.btn_bottom_next).performClick();
    idle();
    // The agreement is stored as a long, and any value above zero counts.
    assertTrue(KvStore.getInstance().mmkv.decodeLong("app:policy:agree") > 0);
    assertTrue(screen(activity) instanceof EnvPrepareFragment);
  }

  @Test
  public void laterStartGoesThroughSplashAndPrepareToHome() {
    agreedBefore();
    grant();
    MainActivity activity = start();
    assertTrue(screen(activity) instanceof SplashFragment);
    assertTrue(analytics().contains("event splash_show"));
    // The looper's clock is moved forward one second so that delayed splash work runs, and idle()
    // then runs what that work posted.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    idle();
    assertTrue(screen(activity) instanceof WeatherHomeFragment);
    assertTrue(activity.findViewById(R.id.titleBar).isShown());
  }

  @Test
  public void prepareAsksBothPermissionsAndDenialFinishes() {
    agreedBefore();
    MainActivity activity = start();
    activity.onPolicyAgreed();
    idle();
    PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    // Both permissions must be asked for in one request, in PERMISSIONS order.
    assertEquals(List.of(PERMISSIONS), List.of(request.requestedPermissions));
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PERMISSION_DENIED, PERMISSION_GRANTED});
    idle();
    assertEquals("未授权!", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void citySelectOpensPositionSettingAndBackReturnsHome() {
    agreedBefore();
    MainActivity activity = start();
    activity.openWeatherMain();
    idle();
    tapCitySelect(activity);
    idle();
    assertTrue(screen(activity) instanceof PositionSettingFragment);
    activity.findViewById(R.id.backBtn).performClick();
    idle();
    assertTrue(screen(activity) instanceof WeatherHomeFragment);
  }

  @Test
  public void backOnHomeLeavesTheApp() {
    agreedBefore();
    MainActivity activity = start();
    activity.openWeatherMain();
    idle();
    activity.openPositionSetting();
    idle();
    // The first back press pops position setting and returns to home. The second, with home on
    // top, finishes the activity.
    activity.getOnBackPressedDispatcher().onBackPressed();
    idle();
    assertTrue(screen(activity) instanceof WeatherHomeFragment);
    assertFalse(activity.isFinishing());
    activity.getOnBackPressedDispatcher().onBackPressed();
    idle();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void tappedCityBecomesCurrentOnHomeAndStaysAfterReopen() throws Exception {
    agreedBefore();
    addedCities("北京", "广州");
    MainActivity activity = start();
    activity.openPositionSetting();
    idle();
    // Index 1 is the second seeded city, and tapping it should make it current and return to home.
    cityCards(activity).getChildAt(1).performClick();
    idle();
    assertTrue(screen(activity) instanceof WeatherHomeFragment);
    assertEquals("广州", cityName(activity.findViewById(R.id.titleBar)));
    // The current city is saved in the background, so the test waits for the key to hold the name
    // before a second activity reads it.
    until(() -> stored("city:current").contains("广州"));

    MainActivity again = start();
    again.openWeatherMain();
    idle();
    assertEquals("广州", cityName(again.findViewById(R.id.titleBar)));
  }

  @Test
  public void longPressDeletesCitiesButKeepsTheFirst() throws Exception {
    agreedBefore();
    addedCities("北京", "广州");
    MainActivity activity = start();
    activity.openPositionSetting();
    idle();
    // A long press enters delete mode, which shows the done button.
    cityCards(activity).getChildAt(0).performLongClick();
    idle();
    assertTrue(activity.findViewById(R.id.doneBtn).isShown());
    // Tapping card 0 in delete mode refuses to remove it and shows a toast, while card 1 below is
    // removed.
    cityCards(activity).getChildAt(0).performClick();
    assertEquals("至少保留一个城市", ShadowToast.getTextOfLatestToast());
    cityCards(activity).getChildAt(1).performClick();
    // The wait checks both the list and the stored entry, since the removal reaches them
    // asynchronously. The hidden done button then shows delete mode has ended.
    until(() -> cityCards(activity).getChildCount() == 2 && stored("cities:added").contains("北京")
        && !stored("cities:added").contains("广州"));
    assertEquals("北京", cityName(cityCards(activity).getChildAt(0)));
    assertFalse(activity.findViewById(R.id.doneBtn).isShown());
  }

  @Test
  public void analyticsGetsEachEventOnceInOrderAndThePageTimes() throws Exception {
    grant();
    addedCities("北京");
    // The controller is kept so that pause() can be called, which produces the page-end and pause
    // entries.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    idle();
    activity.findViewById(R.id.btn_bottom_next).performClick();
    idle();
    tapCitySelect(activity);
    idle();
    // With one city seeded, child 1 is the add entry and child 0 the city, matching the add click
    // and the city click in the expected events.
    cityCards(activity).getChildAt(1).performClick();
    idle();
    cityCards(activity).getChildAt(0).performClick();
    idle();
    controller.pause();
    String page = MainActivity.class.getName();
    List<String> seen = analytics();
    assertEquals(List.of("page start " + page, "resume " + page, "event resume_show", "event weather_page_show",
        "event weather_citySelect_click", "event citySelect_page_show", "event citySelect_CityAdd_click",
        "event citySelect_City_click {what=北京}", "event weather_page_show", "page end " + page, "pause " + page),
        seen.subList(seen.indexOf("page start " + page), seen.size()));
  }

  @Test
  public void homeAdCardShowsThePangleAdAndStoresItsExposure() throws Exception {
    long before = System.currentTimeMillis();
    // The exposure count is read before the run, so the check below needs exactly one more
    // exposure whatever earlier tests left.
    int shown = KvRepo.INSTANCE.rxStore().loadInt("ad:test_toutiao:lt", 0).blockingGet();
    agreedBefore();
    MainActivity activity = start();
    activity.openWeatherMain();
    idle();
    until(() -> laidOut(activity, R.id.epoxy_list).findViewById(R.id.title) != null);
    TextView title = laidOut(activity, R.id.epoxy_list).findViewById(R.id.title);
    assertEquals("Pangle ad 945100001", title.getText().toString());
    // The test waits for the stored exposure time to be no earlier than the test's start and for
    // the count to rise by exactly one.
    until(() -> KvRepo.INSTANCE.rxStore().loadLong("ad:test_toutiao:dt", 0L).blockingGet() >= before
        && KvRepo.INSTANCE.rxStore().loadInt("ad:test_toutiao:lt", 0).blockingGet() == shown + 1);
    RunningBorderView border = laidOut(activity, R.id.epoxy_list).findViewById(R.id.running_border);
    assertTrue(border.borderDrawable.isRunning());
    activity.openPositionSetting(); // the home and its ad card leave the window
    idle();
    // Leaving home detaches the ad card, and its border animation must stop with it.
    assertFalse(border.isAttachedToWindow() || border.borderDrawable.isRunning());
  }
}
