/*
 * Robolectric tests of the app's ad layer. They check that feed rows are filled by a fallback ad
 * agent, that an api ad's tap downloads its link through DownloadManager once, and that each
 * routed ad component's renderer shows its views and reports its states. Two helpers are shared:
 * await polls a condition while draining the main looper, and logged searches the captured log.
 * Several checks therefore rest on messages the app logs.
 */
package com.velratix.jj.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.AppCore;
import ad.list.AdItem;
import ad.list.AdListParser;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.ad.state.AdLoader;
import app.ad.state.AdState;
import app.ads.view.AdSlotEntry;
import app.kvstore.KvRepo;
import app.network.http.ServerSetting;
import app.web.WebContainer;
import app.web.WebTask;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.zz.adsmodule.AdComponent;
import com.tz.gg.zz.nfs.NewsCateTabFeedFragment;
import com.tz.gg.zz.nfs.NewsFeedFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdComponentsTest {
  /**
   * Polls for at most 20 s of real time, sleeping 20 ms and then running the main looper's queued
   * work each round. If the condition already holds, it returns without idling. The final
   * assertion fails the test when the deadline passes first.
   */
  static void await(BooleanSupplier done) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  /**
   * True when any captured log message contains the text as a substring, whatever its tag or
   * level.
   */
  static boolean logged(String text) {
    return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
  }

  @Test
  public void theFeedsRowsTwoAndSixHoldAdsFromTheNextAgentWhenTheApiListIsEmpty() throws Exception {
    // The stub server's base URL goes into the system property before the activity is built, so
    // the app's requests reach it. The finally block clears the property, stops the server and
    // restores the saved parser.
    StubServer server = StubServer.start();
    System.setProperty(ServerSetting.PROPERTY, server.baseUrl());
    AdListParser lists = AppCore.getInstance().xyxConfig;
    AppCore.getInstance().xyxConfig = new AdListParser(); // the api ad fails: GDT is next by weight
    try {
      MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
      main.navigateTo("/locker/news/cate");
      List<RecyclerView> found = new ArrayList<>();
      // Searches the category screen's child fragments for a resumed NewsFeedFragment whose list
      // has more than 6 items, so that adapter position 6 exists.
      await(() -> {
        Fragment cate = main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (!(cate instanceof NewsCateTabFeedFragment)) return false;
        for (Fragment f : cate.getChildFragmentManager().getFragments()) {
          if (f instanceof NewsFeedFragment && f.isResumed()) {
            RecyclerView list = f.requireView().findViewById(R.id.feed_list);
            if (list.getAdapter().getItemCount() > 6) found.add(list);
          }
        }
        return !found.isEmpty();
      });
      RecyclerView list = found.get(0);
      List<TextView> buttons = new ArrayList<>();
      for (int row : new int[] {2, 6}) {
        // Scrolling alone may leave the row unbound, so the loop waits until the view holder
        // exists and holds its button.
        list.scrollToPosition(row);
        await(() -> list.findViewHolderForAdapterPosition(row) != null
            && list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn) != null);
        View ad = list.findViewHolderForAdapterPosition(row).itemView;
        assertTrue(((TextView) ad.findViewById(R.id.title)).getText().toString().startsWith("GDT ad"));
        buttons.add(ad.findViewById(R.id.btn));
      }
      assertEquals("立即下载", buttons.get(1).getText().toString());
      // After the tap, the button's label changes once at the next looper idle and again after 3 s
      // of looper time.
      buttons.get(1).performClick(); // the advertised app downloads
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("查看", buttons.get(1).getText().toString());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      assertEquals("安装", buttons.get(1).getText().toString());
      // Both log lines must appear, which shows that the session tried the api agent before GDT.
      assertTrue(logged("session expect use api") && logged("session expect use GDT"));
    } finally {
      AppCore.getInstance().xyxConfig = lists;
      System.clearProperty(ServerSetting.PROPERTY);
      server.stop();
    }
  }

  @Test
  public void apiAdShowsAnItemOfTheSdkListAndATapDownloadsItsLinkOnce() throws Exception {
    Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    // One request is enqueued before the slot loads, so the count checked later includes it. Its 1
    // plus the first tap's 1 gives the 2 expected.
    manager.enqueue(new DownloadManager.Request(Uri.parse("https://x.example/a"))); // ids start at 1 on a device
    AdSlotEntry slot = new AdSlotEntry("test_fail_policy", activity);
    activity.addContentView(slot.getContainer(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    slot.loadAd();
    await(() -> slot.getContainer().findViewById(R.id.btn) != null);

    String title = ((TextView) slot.getContainer().findViewById(R.id.title)).getText().toString();
    AdItem item = null;
    // Matches the shown title against the SDK list's items. If several items share the title, the
    // last one is kept.
    for (AdItem i : AppCore.getInstance().xyxConfig.adList) {
      if (title.equals(i.attributes.get("title"))) item = i;
    }
    assertNotNull(title, item);
    String link = item.getLinkUrl();
    View btn = slot.getContainer().findViewById(R.id.btn);
    btn.performClick();
    // The app stores the download id in the key-value store under the link itself. Waiting for
    // that text means the first tap's enqueue has finished.
    await(() -> !KvRepo.INSTANCE.rxStore().loadText(link).blockingGet().isEmpty());
    long id = Long.parseLong(KvRepo.INSTANCE.rxStore().loadText(link).blockingGet());
    ShadowDownloadManager downloads = shadowOf(manager);
    assertEquals(link, shadowOf(downloads.getRequest(id)).getUri().toString());

    // A request count still at 2 afterwards proves that this tap enqueued nothing new.
    btn.performClick(); // the second tap finds the first download
    await(() -> logged("download status: Record(id=" + id));
    assertEquals(2, downloads.getRequestCount());

    // The completion broadcast for the stored id must reach the app, which logs the record's state
    // in reply.
    activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    await(() -> logged("download not ready. Record(id=" + id));
  }

  /** A slot's container in the activity, as AdSlotEntry hands it to a renderer. */
  static final class Slot implements WebContainer {
    final FrameLayout container;

    Slot(Activity activity) {
      container = new FrameLayout(activity);
      // Each Slot's container is added to the activity's content, so the containers of earlier
      // cases stay in the window too.
      activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override public ViewGroup getContainer() { return container; }

    @Override public void addAdView(View view) { container.addView(view); }
  }

  /**
   * Each row gives the component route, the placement type, the view id expected in the container
   * (-1 means the SDK's own single child, 0 means an empty container), the view to tap (0 means no
   * tap), and the states expected in order.
   */
  @Test
  public void eachRendererOfAnotherPlacementTypeRendersAndReportsItsStates() throws Exception {
    // route, placement type, a view it shows (-1: the SDK's own), the view tapped, what it reports
    Object[][] cases = {
        {1, "nativeSplash", R.id.count_down, R.id.cover, "ATTACH EXPOSED CLICKED CLOSED"},
        {1, "splash", -1, -1, "ATTACH EXPOSED CLICKED CLOSED"},
        {1, "video", 0, 0, "ATTACH EXPOSED CLOSED"},
        {2, "splash", -1, -1, "ATTACH EXPOSED CLICKED CLOSED"},
        {2, "nativeSplash", R.id.count_down, R.id.cover, "ATTACH EXPOSED CLICKED CLOSED"},
        {1, "nativeSplash", R.id.count_down, R.id.count_down, "ATTACH EXPOSED CLOSED"}, // skipped
        {2, "nativeSplash", R.id.count_down, R.id.count_down, "ATTACH EXPOSED CLOSED"},
        {2, "video", 0, 0, "ATTACH EXPOSED CLOSED"},
        {4, "3", R.id.video, R.id.btn, "ATTACH EXPOSED CLICKED"},
    };
    Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Slot slot = null;
    for (Object[] c : cases) {
      slot = new Slot(activity);
      AdComponent component = (AdComponent) ARouter.getInstance().build("/adcomp/ads/" + c[0]).navigation();
      List<AdLoader<?>> rendered = new ArrayList<>();
      // rendered.get(0) below needs createAds to emit during subscribe. Only the first loader is
      // tested.
      component.createAds(activity, new WebTask((int) c[0], "1000", "", "700" + c[0], (String) c[1]))
          .subscribe(rendered::add);
      AdLoader<?> ad = rendered.get(0);
      List<AdState> states = new ArrayList<>();
      // observeForever records every state without a lifecycle owner, repeats included.
      ad.statusLiveData.observeForever(s -> states.add(s.state));
      ad.bindLifecycle(slot, (LifecycleOwner) activity);
      await(() -> states.contains(AdState.EXPOSED));
      String what = c[0] + "/" + c[1] + " " + states;
      int shows = (int) c[2];
      // A case with 0 expects no child in the container, and any other case expects exactly one.
      assertEquals(what, shows == 0 ? 0 : 1, slot.container.getChildCount());
      if (shows > 0) assertNotNull(what, slot.container.findViewById(shows));
      int tap = (int) c[3];
      if (tap != 0) {
        (tap == -1 ? slot.container.getChildAt(0) : slot.container.findViewById(tap)).performClick();
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // splash countdowns end
      assertTrue(what, Collections.frequency(states, AdState.CLOSED) <= 1);
      List<AdState> expected = new ArrayList<>();
      for (String s : ((String) c[4]).split(" ")) expected.add(AdState.valueOf(s));
      // Each CLOSED was counted before filtering. retainAll then drops states not in the expected
      // list, and the LinkedHashSet keeps the first occurrences in order. For example, [ATTACH,
      // EXPOSED, EXPOSED, CLICKED, CLOSED] becomes [ATTACH, EXPOSED, CLICKED, CLOSED].
      states.retainAll(expected);
      assertEquals(what, expected, new ArrayList<>(new LinkedHashSet<>(states)));
    }
    // After the loop, slot holds the last case's container (route 4, type "3"). Its title must
    // equal the first entry of the config's video list.
    TextView videoTitle = slot.container.findViewById(R.id.title); // the api video ad's
    assertEquals(AppCore.getInstance().xyxConfig.videoList.get(0).attributes.get("title"),
        videoTitle.getText().toString());
    assertTrue(logged("ad reward verify. (what: true)"));
  }
}
