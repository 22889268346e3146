/*
 * Robolectric checks of application start-up and ad config parsing. One test reads the ad
 * positions loaded at start, waits for the boot time to reach the key-value store, and re-runs
 * AdSdkManager.init to confirm the value is not replaced. The other parses a minimal XML config
 * whose position has no rate.
 */
package com.velratix.jj.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ad.config.AdConfig;
import ad.session.AdSdkManager;
import app.kvstore.KvRepo;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void startLoadsTheShippedAdConfigAndStoresTheBootTimeOnce() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof WeApp);
    List<String> positions = new ArrayList<>();
    for (AdConfig.AdPosition position : AdSdkManager.adConfig.positions) positions.add(position.name);
    assertTrue(positions.contains("test_toutiao"));

    String key = KvRepo.buildCacheKey("appSdk", "boot", "time");
    long stored = -1;
    // The boot time is written in the background, so the loop polls up to 100 times at 50 ms, 5 s
    // in all. -1 is the default that means nothing is stored yet.
    for (int i = 0; i < 100 && stored == -1; i++) {
      Thread.sleep(50);
      stored = KvRepo.INSTANCE.rxStore().loadLong(key, -1L).blockingGet();
    }
    assertTrue(stored > 0);
    AdSdkManager.init(RuntimeEnvironment.getApplication());
    Thread.sleep(200);
    // An equal value after the second init and a 200 ms pause shows that init does not overwrite
    // an existing boot time.
    assertEquals(stored, (long) KvRepo.INSTANCE.rxStore().loadLong(key, -1L).blockingGet());
  }

  @Test
  public void anAdPositionWithoutARateIsStillParsed() {
    // The adposition element has only name, type and agent attributes, with no rate.
    AdConfig config = AdConfig.parseConfig("<adconfig><adsources><adsource agent=\"GDT\" appid=\"1\"/></adsources>"
        + "<adpositions><adposition name=\"home\" type=\"native\" agent=\"GDT\"/></adpositions></adconfig>");
    assertEquals("home", config.positions.get(0).name);
  }
}
