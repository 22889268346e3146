package com.velratix.jj.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.citypicker.model.CityInfo;
import app.storage.kv.KvStore;
import com.tz.gg.zz.citypicker.ui.CityPickerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {
  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void addRowOpensPickerAndAHotCityIsPickedAndRemembered() {
    KvStore.getInstance().mmkv.encode("app:policy:agree", 1L);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.openPositionSetting();
    idle();
    RecyclerView cities = main.findViewById(R.id.cydaLixRecyclerView);
    cities.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    cities.layout(0, 0, 1080, 1920);
    cities.getChildAt(cities.getChildCount() - 1).performClick();
    idle();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(CityPickerActivity.class.getName(), intent.getComponent().getClassName());

    CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, intent).setup().get();
    idle();
    assertEquals(4, picker.hotGroup.getChildCount());
    TextView hot = (TextView) picker.hotGroup.getChildAt(1);
    hot.performClick();
    idle();
    assertTrue(picker.isFinishing());
    CityInfo picked = (CityInfo) shadowOf(picker).getResultIntent().getSerializableExtra("SELECTED_RESULT");
    assertEquals(hot.getText().toString(), picked.cityName);
    try (Cursor history = picker.cityDb.getDatabase().query("select city_id from tb_history")) {
      assertEquals(1, history.getCount());
    }
  }
}
