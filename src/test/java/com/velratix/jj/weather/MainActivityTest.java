package com.velratix.jj.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  static MainActivity start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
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
}
