/*
 * Robolectric tests of the links that lead to WebActivity: the privacy link in MainActivity's
 * hint, and the agreement and feedback rows of the settings screen. Each test catches the started
 * Intent with getNextStartedActivity and then checks its extras, or builds WebActivity from it and
 * checks the toolbar title and the URL the WebView was given. withText is also used by
 * NewsFeedTest.
 */
package com.velratix.jj.weather;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import app.network.http.ServerSetting;
import app.storage.kv.KvStore;
import com.tz.gg.pipe.web.WebActivity;
import java.util.Base64;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
  /**
   * Nothing needs to listen here, because the test only compares the URL handed to the WebView.
   */
  static final String SERVER = "http://127.0.0.1:8123";

  @After
  public void clearSetting() {
    System.clearProperty(ServerSetting.PROPERTY);
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  static View withText(View v, String text) {
    // Depth-first search that returns the first TextView whose whole text equals text, or null. A
    // null result makes callers fail on the next call.
    if (v instanceof TextView t && t.getText().toString().equals(text)) return v;
    if (v instanceof ViewGroup g) {
      for (int k = 0; k < g.getChildCount(); k++) {
        View found = withText(g.getChildAt(k), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void privacyLinkOpensPageOnTheServerAndBackCloses() {
    System.setProperty(ServerSetting.PROPERTY, SERVER);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    TextView hint = main.findViewById(R.id.tv_hint3);
    Spanned text = (Spanned) hint.getText();
    // The link is taken from the last four characters of the hint, and links[0] is the first span
    // found there.
    ClickableSpan[] links = text.getSpans(text.length() - 4, text.length(), ClickableSpan.class);
    links[0].onClick(hint);
    Intent intent = nextStarted();
    assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

    WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    idle();
    assertTrue(withText(web.findViewById(R.id.toolbarContainer), "隐私政策").isShown());
    WebView page = web.findViewById(R.id.webView);
    assertEquals(SERVER + "/pro/clearPrivate.html?t=2&n=天气", shadowOf(page).getLastLoadedUrl());
    web.getOnBackPressedDispatcher().onBackPressed();
    // Back finishes the web screen rather than navigating inside it.
    assertTrue(web.isFinishing());
  }

  @Test
  public void aboutAgreementRowOpensTheAgreementPage() {
    KvStore.getInstance().mmkv.encode("app:policy:agree", 1L);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.openPositionSetting();
    idle();
    View row = withText(main.findViewById(R.id.function2), "用户协议");
    ((View) row.getParent()).performClick();
    Intent intent = nextStarted();
    // The property is unset in this test, and the expected host differs from SERVER.
    assertEquals("http://legal.example/pages/clearUser.html?t=2&n=天气", intent.getStringExtra("webUrl"));
    assertEquals("用户协议", intent.getStringExtra("title"));
  }

  @Test
  public void aboutShowsTheVersionAndFeedbackOpensTheFeedbackPageWithTheIdentity() {
    KvStore.getInstance().mmkv.encode("app:policy:agree", 1L);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.openPositionSetting();
    idle();
    View about = main.findViewById(R.id.function2);
    View version = (View) withText(about, "当前版本").getParent();
    assertTrue(withText(version, "v1.0.0").isShown());
    ((View) withText(about, "意见反馈").getParent()).performClick();
    idle();
    Intent intent = nextStarted();
    assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("反馈", intent.getStringExtra("title"));
    Uri url = Uri.parse(intent.getStringExtra("webUrl"));
    // The query is cleared so the base URL can be compared apart from the encoded parameter.
    assertEquals("https://feedback.weather.example/feedback/questionFeedback.html", url.buildUpon().clearQuery().build().toString());
    // The "value" parameter is Base64 of a query string carrying the app's identity, decoded here
    // as UTF-8.
    assertEquals("appid=weather&pid=1&lsn=10001", new String(Base64.getDecoder().decode(url.getQueryParameter("value")), UTF_8));
  }
}
