package com.velratix.jj.weather;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.session.EventDispatcher;
import ad.session.EventListener;
import android.Manifest;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.storage.kv.KvStore;
import com.velratix.jj.weather.u.EnvPrepareFragment;
import com.velratix.jj.weather.u.PositionSettingFragment;
import com.velratix.jj.weather.u.SplashFragment;
import com.velratix.jj.weather.u.WeatherHomeFragment;
import com.velratix.jj.weather.u.WelcomeFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};
  final List<String> events = new ArrayList<>();
  final EventListener recorder = new EventListener() {
    @Override public void logEvent(String event) { events.add(event); }
    @Override public void logEventWithParams(String event, Map<String, String> params) { events.add(event); }
  };

  @After
  public void dropRecorder() {
    EventDispatcher.listeners.remove(recorder);
  }

  MainActivity start() {
    EventDispatcher.listeners.add(recorder);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    return activity;
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static Fragment screen(MainActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  static void agreedBefore() {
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
    assertTrue(KvStore.getInstance().mmkv.decodeLong("app:policy:agree") > 0);
    assertTrue(screen(activity) instanceof EnvPrepareFragment);
  }

  @Test
  public void laterStartGoesThroughSplashAndPrepareToHome() {
    agreedBefore();
    grant();
    MainActivity activity = start();
    assertTrue(screen(activity) instanceof SplashFragment);
    assertTrue(events.contains("splash_show"));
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
    androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.titleBar);
    ArrayList<android.view.View> nav = new ArrayList<>();
    toolbar.findViewsWithText(nav, toolbar.getNavigationContentDescription(), android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    nav.get(0).performClick();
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
    activity.getOnBackPressedDispatcher().onBackPressed();
    idle();
    assertTrue(screen(activity) instanceof WeatherHomeFragment);
    assertFalse(activity.isFinishing());
    activity.getOnBackPressedDispatcher().onBackPressed();
    idle();
    assertTrue(activity.isFinishing());
  }
}
