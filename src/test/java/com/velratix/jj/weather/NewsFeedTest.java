/*
 * Robolectric tests that drive the news feed screen against a local StubServer, whose news.json is
 * also parsed into news so every expectation comes from the same data the app is served.
 * startServer sets ServerSetting.PROPERTY to the server before any activity is built. open()
 * builds MainActivity, navigates to the category route, waits for tabs and stores main and cate.
 * page() reads cate's child fragments, so it must run after open(). await drains the main looper
 * in rounds because network answers arrive from other threads and post back to it.
 */
package com.velratix.jj.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.network.http.ServerSetting;
import app.newsfeed.AdFeedItem;
import app.newsfeed.RawFeedItem;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tz.gg.pipe.web.WebActivity;
import com.tz.gg.zz.nfs.NewsCateTabFeedFragment;
import com.tz.gg.zz.nfs.NewsFeedFragment;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import stub.server.StubServer;

/** The news feed route against the stub server and its news data. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
  /**
   * One server for the whole class, started once before any test and stopped after the last.
   */
  static StubServer server;
  /**
   * Holds a "categories" array of objects with name and status, and an "articles" object mapping a
   * category code to an array of objects whose "t" is a title.
   */
  static JsonObject news;
  MainActivity main;
  /**
   * Set by open(); null until then, so page() and the category lookups fail if open() has not run.
   */
  NewsCateTabFeedFragment cate;

  @BeforeClass
  public static void startServer() throws Exception {
    server = StubServer.start();
    System.setProperty(ServerSetting.PROPERTY, server.baseUrl());
    // Parsed once here rather than per test, since the file does not change between tests.
    news = JsonParser.parseString(Files.readString(StubServer.DATA.resolve("news.json"))).getAsJsonObject();
  }

  @AfterClass
  public static void stopServer() {
    // Cleared so later test classes in the same JVM do not inherit this server's address.
    System.clearProperty(ServerSetting.PROPERTY);
    server.stop();
  }

  /** Runs the main looper until the network's answers have arrived and done holds. */
  static void await(BooleanSupplier done) throws InterruptedException {
    // Deadline of 10 seconds with 20 ms sleeps. Each round idles the looper, then checks done,
    // then checks the clock, so a condition met in the last round still passes.
    for (long end = System.currentTimeMillis() + 10_000; ; Thread.sleep(20)) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return;
      assertTrue("timed out", System.currentTimeMillis() < end);
    }
  }

  TabLayout open() throws InterruptedException {
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.navigateTo("/locker/news/cate");
    // The pattern match keeps waiting while the view is absent or not yet a TabLayout, with no
    // cast failure.
    await(() -> main.findViewById(R.id.tabs) instanceof TabLayout t && t.getTabCount() > 0);
    // Throws ClassCastException if the route put some other fragment into the content frame.
    cate = (NewsCateTabFeedFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    return main.findViewById(R.id.tabs);
  }

  /** The shown page's list, once its first batch is in. */
  RecyclerView page() throws InterruptedException {
    // A list serves as a holder because the lambda cannot assign a local variable. It ends with
    // exactly one entry, because the lambda adds only when it returns true, and await then stops.
    List<RecyclerView> list = new ArrayList<>();
    await(() -> {
      for (Fragment f : cate.getChildFragmentManager().getFragments()) {
        // Takes the first resumed feed fragment whose adapter already has items, that is, whose
        // first batch has arrived.
        if (f instanceof NewsFeedFragment && f.isResumed() && !items(f.requireView().findViewById(R.id.feed_list)).isEmpty()) {
          list.add(f.requireView().findViewById(R.id.feed_list));
          return true;
        }
      }
      return false;
    });
    return list.get(0);
  }

  static List<?> items(RecyclerView list) {
    return ((MultiTypeAdapter) list.getAdapter()).getItems();
  }

  static List<String> titles(List<?> items) {
    List<String> titles = new ArrayList<>();
    // Ad rows and other item types add nothing, so the result can be shorter than items.
    for (Object item : items) if (item instanceof RawFeedItem f) titles.add(f.raw.title);
    return titles;
  }

  static List<String> articleTitles(String code) {
    List<String> titles = new ArrayList<>();
    // Throws NullPointerException if the code has no array in "articles".
    for (JsonElement a : news.getAsJsonObject("articles").getAsJsonArray(code)) titles.add(a.getAsJsonObject().get("t").getAsString());
    return titles;
  }

  @Test
  public void tabsAreTheServersShownCategoriesInOrder() throws Exception {
    TabLayout tabs = open();
    List<String> shown = new ArrayList<>();
    // Expected tabs are the names of categories with status "show", in file order.
    for (JsonElement c : news.getAsJsonArray("categories")) {
      if (c.getAsJsonObject().get("status").getAsString().equals("show")) shown.add(c.getAsJsonObject().get("name").getAsString());
    }
    List<String> names = new ArrayList<>();
    for (int k = 0; k < tabs.getTabCount(); k++) names.add(String.valueOf(tabs.getTabAt(k).getText()));
    assertEquals(shown, names);
  }

  @Test
  public void aTabListsItsOwnCategorysArticlesWithTheTwoAdRows() throws Exception {
    TabLayout tabs = open();
    // Lets the first tab finish loading before switching, so page() below returns the second tab's
    // list.
    page();
    tabs.getTabAt(1).select();
    List<?> items = items(page());
    // Assumes shownCates index 1 is the category of tab 1.
    List<String> own = articleTitles(cate.shownCates.get(1).code);
    assertTrue(own.containsAll(titles(items)));
    // Exactly two rows are not articles; for example, 10 rows hold 8 titles.
    assertEquals(items.size() - 2, titles(items).size());
    assertTrue(items.get(2) instanceof AdFeedItem && items.get(6) instanceof AdFeedItem);
  }

  @Test
  public void aLoadedPageShowsNoEmptyStateAndStopsObservingWithItsView() throws Exception {
    open();
    RecyclerView list = page();
    assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("newsFeed empty")));
    NewsFeedFragment feed = FragmentManager.findFragment(list);
    // commitNow detaches synchronously, so the view is destroyed before the check below.
    cate.getChildFragmentManager().beginTransaction().detach(feed).commitNow(); // its view goes, it stays
    // Observers bound to the destroyed view must be gone from the view model's feeds.
    assertFalse(feed.getViewModel().feeds.hasObservers());
  }

  @Test
  public void scrollingToTheEndAddsTheNextBatchBelow() throws Exception {
    open();
    RecyclerView list = page();
    List<String> first = titles(items(list));
    while (list.canScrollVertically(1)) list.scrollBy(0, list.getHeight());
    // Assumes batches of 8 and waits until a second batch has been appended.
    await(() -> items(list).size() >= 2 * 8);
    List<String> own = articleTitles(cate.shownCates.get(0).code);
    List<String> next = new ArrayList<>();
    // The next batch continues after the last title's position in the category array and wraps
    // around. For example, with 10 articles and the last at index 7, k = 1..8 gives indexes 8, 9,
    // 0, 1, 2, 3, 4, 5.
    for (int k = 1; k <= first.size(); k++) next.add(own.get((own.indexOf(first.get(first.size() - 1)) + k) % own.size()));
    assertEquals(first, titles(items(list).subList(0, 8)));
    assertEquals(next, titles(items(list).subList(8, 16)));
  }

  @Test
  public void tappingAnArticleOpensItsUrlOnTheWebScreen() throws Exception {
    open();
    RecyclerView list = page();
    RawFeedItem article = (RawFeedItem) items(list).get(0);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    // Robolectric records the started Intent without launching it, so the WebActivity is built
    // from that Intent on the next line.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(article.raw.url.startsWith(server.baseUrl() + "/pages/"));
    assertEquals(article.raw.url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    assertTrue(WebPageTest.withText(web.findViewById(R.id.toolbarContainer), article.raw.title).isShown());
  }
}
