package com.velratix.jj.weather;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import androidx.room.MultiInstanceInvalidationService;

/**
 * WeApp as Robolectric hosts it: binding Room's invalidation service answers with the service's
 * binder, as the system does for the service Room's manifest declares.
 */
public class HostedWeApp extends WeApp {
  @Override
  public void onCreate() {
    shadowOf(this).setComponentNameAndServiceForBindService(
        new ComponentName(this, MultiInstanceInvalidationService.class),
        new MultiInstanceInvalidationService().onBind(new Intent()));
    super.onCreate();
  }
}
