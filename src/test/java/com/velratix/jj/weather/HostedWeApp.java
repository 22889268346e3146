package com.velratix.jj.weather;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import androidx.room.MultiInstanceInvalidationService;
import com.alibaba.android.arouter.launcher.ARouter;
import java.lang.reflect.Field;

/**
 * WeApp as Robolectric hosts it: each test's app starts as in a fresh process (ARouter not yet
 * initialised), and binding Room's invalidation service answers with the service's binder, as the
 * system does for the service Room's manifest declares.
 */
public class HostedWeApp extends WeApp {
  @Override
  public void onCreate() {
    // ARouter's hasInit flag is static, so it outlives one test's app and would be seen by the
    // next. It is cleared before super.onCreate so every app initialises ARouter as it would in a
    // new process.
    try {
      Field hasInit = ARouter.class.getDeclaredField("hasInit");
      hasInit.setAccessible(true);
      hasInit.setBoolean(null, false);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    // This is registered before super.onCreate, so a bind made while WeApp starts already gets the
    // service's binder.
    shadowOf(this).setComponentNameAndServiceForBindService(
        new ComponentName(this, MultiInstanceInvalidationService.class),
        new MultiInstanceInvalidationService().onBind(new Intent()));
    super.onCreate();
  }
}
