/*
 * Resolves this module's data-binding layouts to their generated binding classes. layoutIds turns
 * an R.layout id into a local constant; getDataBinder switches on that constant, checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the binding. LayoutIdMap
 * maps the same tag strings back to layout ids, and BrIdNames turns bindable ids into names.
 * collectDependencies lists the mappers of other modules, so layouts unknown here are resolved
 * there.
 */
package app.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.citypicker.CityPickerDataBinderMapper;
import app.databinding.AppDataBinderMapper;
import app.ui.binding.AboutCardBindingImpl;
import app.ui.binding.AddCitiesBindingImpl;
import app.ui.binding.ContainerBindingImpl;
import app.ui.binding.DayCardsBindingImpl;
import app.ui.binding.ForecastItemBindingImpl;
import app.ui.binding.ItemAboutOptBindingImpl;
import app.ui.binding.ItemCardHolderDayBindingImpl;
import app.ui.binding.PositionSettingBindingImpl;
import app.ui.binding.PrepareLayoutBindingImpl;
import app.ui.binding.SplashLayoutBindingImpl;
import app.ui.binding.TemperatureDetailBindingImpl;
import app.ui.binding.WeatherBindingImpl;
import app.ui.binding.WeatherCardBindingImpl;
import app.ui.binding.WeatherCardCompactBindingImpl;
import app.ui.binding.WelcomeBindingImpl;

import com.mc.mrhtq.tq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeatherDataBinderMapper extends DataBinderMapper {
  /**
   * The constants run from 1 to 15 because SparseIntArray.get returns 0 for a missing key, so 0
   * must stay free to mean "not a layout of this module".
   */
  private static final int LAYOUT_CARDHOLDERTWODAYCOMP = 1;

  private static final int LAYOUT_CARDHOLDERWEATHERNOW = 2;

  private static final int LAYOUT_ITEMABOUTOPT = 3;

  private static final int LAYOUT_ITEMCARDHOLDERDAY = 4;

  private static final int LAYOUT_ITEMCARDHOLDERHOURSPLIT = 5;

  private static final int LAYOUT_LAYOUTABOUTCARD = 6;

  private static final int LAYOUT_LAYOUTADDCITIES = 7;

  private static final int LAYOUT_LAYOUTITEMADD = 8;

  private static final int LAYOUT_LAYOUTITEMCITYCARD = 9;

  private static final int LAYOUT_LAYOUTITEMCITYCARDDELETE = 10;

  private static final int LAYOUT_LAYOUTPOSITIONSETTING = 11;

  private static final int LAYOUT_LAYOUTPREPARE = 12;

  private static final int LAYOUT_LAYOUTSPLASH = 13;

  private static final int LAYOUT_LAYOUTWEATHERH = 14;

  private static final int LAYOUT_LAYOUTWELCOME = 15;

  /**
   * Capacity 15 matches the number of entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    // For example, R.layout.card_holder_two_day_comp maps to 1, which selects the first case in
    // getDataBinder.
    layoutIds.put(R.layout.card_holder_two_day_comp, LAYOUT_CARDHOLDERTWODAYCOMP);
    layoutIds.put(R.layout.card_holder_weather_now, LAYOUT_CARDHOLDERWEATHERNOW);
    layoutIds.put(R.layout.item_about_opt, LAYOUT_ITEMABOUTOPT);
    layoutIds.put(R.layout.item_card_holder_day, LAYOUT_ITEMCARDHOLDERDAY);
    layoutIds.put(R.layout.item_card_holder_hour_split, LAYOUT_ITEMCARDHOLDERHOURSPLIT);
    layoutIds.put(R.layout.layout_about_card, LAYOUT_LAYOUTABOUTCARD);
    layoutIds.put(R.layout.layout_add_cities, LAYOUT_LAYOUTADDCITIES);
    layoutIds.put(R.layout.layout_item_add, LAYOUT_LAYOUTITEMADD);
    layoutIds.put(R.layout.layout_item_citycard, LAYOUT_LAYOUTITEMCITYCARD);
    layoutIds.put(R.layout.layout_item_citycard_delete, LAYOUT_LAYOUTITEMCITYCARDDELETE);
    layoutIds.put(R.layout.layout_position_setting, LAYOUT_LAYOUTPOSITIONSETTING);
    layoutIds.put(R.layout.layout_prepare, LAYOUT_LAYOUTPREPARE);
    layoutIds.put(R.layout.layout_splash, LAYOUT_LAYOUTSPLASH);
    layoutIds.put(R.layout.layout_weather_h, LAYOUT_LAYOUTWEATHERH);
    layoutIds.put(R.layout.layout_welcome, LAYOUT_LAYOUTWELCOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table gives 0, skips the switch and ends in the null return, so the caller
    // can ask another mapper.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the "layout/<name>_0" string that data binding writes to a layout's root view;
      // a null tag means the view was not inflated from such a layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Which binding class is built follows this switch alone; class names do not always match
      // layout names, for example card_holder_weather_now builds ItemCardHolderDayBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_CARDHOLDERTWODAYCOMP: {
          // Only this one tag string is accepted per layout; a view of a known layout with any
          // other tag throws instead of returning null.
          if ("layout/card_holder_two_day_comp_0".equals(tag)) {
            return new DayCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_holder_two_day_comp is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDHOLDERWEATHERNOW: {
          if ("layout/card_holder_weather_now_0".equals(tag)) {
            return new ItemCardHolderDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_holder_weather_now is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMABOUTOPT: {
          if ("layout/item_about_opt_0".equals(tag)) {
            return new ItemAboutOptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_about_opt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDHOLDERDAY: {
          if ("layout/item_card_holder_day_0".equals(tag)) {
            return new TemperatureDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_holder_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDHOLDERHOURSPLIT: {
          if ("layout/item_card_holder_hour_split_0".equals(tag)) {
            return new ForecastItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_holder_hour_split is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTABOUTCARD: {
          if ("layout/layout_about_card_0".equals(tag)) {
            return new AboutCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_about_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDCITIES: {
          if ("layout/layout_add_cities_0".equals(tag)) {
            return new AddCitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_cities is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMADD: {
          if ("layout/layout_item_add_0".equals(tag)) {
            return new ContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_add is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCITYCARD: {
          if ("layout/layout_item_citycard_0".equals(tag)) {
            return new WeatherCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_citycard is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCITYCARDDELETE: {
          if ("layout/layout_item_citycard_delete_0".equals(tag)) {
            return new WeatherCardCompactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_citycard_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSITIONSETTING: {
          if ("layout/layout_position_setting_0".equals(tag)) {
            return new PositionSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_position_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREPARE: {
          if ("layout/layout_prepare_0".equals(tag)) {
            return new PrepareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPLASH: {
          if ("layout/layout_splash_0".equals(tag)) {
            return new SplashLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWEATHERH: {
          if ("layout/layout_weather_h_0".equals(tag)) {
            return new WeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_weather_h is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWELCOME: {
          if ("layout/layout_welcome_0".equals(tag)) {
            return new WelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_welcome is invalid. Received: " + tag);
        }
      }
    }
    // Also reached when a known constant has no case here; every constant from 1 to 15 currently
    // has one.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; no case here builds a binding from several root
      // views, so a known layout with a tag still ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0 as well, for example "layout/layout_splash_0" yields
    // R.layout.layout_splash while any other string yields 0.
    Integer tmpVal = LayoutIdMap.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not listed in BrIdNames.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of mappers added. Each module's mapper is listed so
    // that its layouts are resolved too; the web, ad and news-feed mappers are added by
    // androidx.databinding.DataBinderMapperImpl, one line each.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new DataBinderMapperImpl());
    result.add(new AppDataBinderMapper());
    result.add(new CityPickerDataBinderMapper());
    return result;
  }

  public static class BrIdNames {
    /**
     * Holds bindable ids 0 to 9 with their names; id 0, "_all", is the data-binding id that stands
     * for every property. Capacity 10 matches the entries.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(10);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "cateName");
      brIdNames.put(2, "city");
      brIdNames.put(3, "hourWeather");
      brIdNames.put(4, "nowData");
      brIdNames.put(5, "opt");
      brIdNames.put(6, "todayWeather");
      brIdNames.put(7, "tomorrowWeather");
      brIdNames.put(8, "vm");
      brIdNames.put(9, "weatherData");
    }
  }

  public static class LayoutIdMap {
    /**
     * Keys are the same tag strings getDataBinder compares against, so adding a layout means
     * updating this map, layoutIds, the constants and the switch together.
     */
    public static final HashMap<String,Integer> layoutIdByTag = new HashMap<String,Integer>(15);

    static {
      // Each tag maps back to the layout id that layoutIds uses as its key.
      layoutIdByTag.put("layout/card_holder_two_day_comp_0", R.layout.card_holder_two_day_comp);
      layoutIdByTag.put("layout/card_holder_weather_now_0", R.layout.card_holder_weather_now);
      layoutIdByTag.put("layout/item_about_opt_0", R.layout.item_about_opt);
      layoutIdByTag.put("layout/item_card_holder_day_0", R.layout.item_card_holder_day);
      layoutIdByTag.put("layout/item_card_holder_hour_split_0", R.layout.item_card_holder_hour_split);
      layoutIdByTag.put("layout/layout_about_card_0", R.layout.layout_about_card);
      layoutIdByTag.put("layout/layout_add_cities_0", R.layout.layout_add_cities);
      layoutIdByTag.put("layout/layout_item_add_0", R.layout.layout_item_add);
      layoutIdByTag.put("layout/layout_item_citycard_0", R.layout.layout_item_citycard);
      layoutIdByTag.put("layout/layout_item_citycard_delete_0", R.layout.layout_item_citycard_delete);
      layoutIdByTag.put("layout/layout_position_setting_0", R.layout.layout_position_setting);
      layoutIdByTag.put("layout/layout_prepare_0", R.layout.layout_prepare);
      layoutIdByTag.put("layout/layout_splash_0", R.layout.layout_splash);
      layoutIdByTag.put("layout/layout_weather_h_0", R.layout.layout_weather_h);
      layoutIdByTag.put("layout/layout_welcome_0", R.layout.layout_welcome);
    }
  }
}
