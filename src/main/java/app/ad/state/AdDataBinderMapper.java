/*
 * Maps the ads module's six data-binding layouts to their binding classes for the data binding
 * runtime. A layout resource id is first turned into a small internal number from 1 to 6 through
 * layoutIds. The view's tag is then checked against the single tag string that layout carries
 * before the matching binding is built. getLayoutId runs the reverse lookup from tag string to
 * layout resource id, and convertBrIdToString names the two bindable variable ids.
 * collectDependencies gives the runtime four other mappers, so layouts outside this set can still
 * be resolved.
 */
package app.ad.state;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.shared.kit.modules.common.CommonDataBinderMapper;
import app.databinding.AppDataBinderMapper;
import app.web.WebDataBinderMapper;

import com.velratix.jj.weather.R;

import ads.databinding.ItemApiNativeRpPicBinding;
import ads.databinding.ItemApiNativeVideoBinding;
import ads.databinding.ItemGdtNativeCoverBinding;
import ads.databinding.ItemGdtSplashCoverBinding;
import ads.databinding.ItemTtNativeCoverBinding;
import ads.databinding.ItemTtNativeSplashCoverBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdDataBinderMapper extends DataBinderMapper {

  /**
   * Layout resource id to internal case number. A layout missing from the table reads as 0 from
   * SparseIntArray.get, and both getDataBinder overloads treat 0 as not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.ads__item_api_native_r1, 1);
    layoutIds.put(R.layout.ads__item_api_native_rp, 2);
    layoutIds.put(R.layout.ads__item_gdt_native_r1, 3);
    layoutIds.put(R.layout.ads__item_gdt_splash_r1, 4);
    layoutIds.put(R.layout.ads__item_tt_native_r1, 5);
    layoutIds.put(R.layout.ads__tt_native_splash_r1, 6);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View view,
      int layoutId) {
    // For example, R.layout.ads__item_gdt_native_r1 gives 3 and selects case 3, while any other
    // layout gives 0 and falls through to the final return null.
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so it fails with
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(internalId) {
        case 1: {
          // The tag must be exactly this layout's name plus the "_0" suffix. Any other tag under
          // the same internal number throws IllegalArgumentException rather than returning null.
          if("layout/ads__item_api_native_r1_0".equals(tag)) {
            return new ItemApiNativeVideoBinding(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for ads__item_api_native_r1 is invalid. Received: " + tag);
        }
        case 2: {
          if("layout/ads__item_api_native_rp_0".equals(tag)) {
            return new ItemApiNativeRpPicBinding(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for ads__item_api_native_rp is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/ads__item_gdt_native_r1_0".equals(tag)) {
            return new ItemGdtNativeCoverBinding(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for ads__item_gdt_native_r1 is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/ads__item_gdt_splash_r1_0".equals(tag)) {
            return new ItemGdtSplashCoverBinding(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for ads__item_gdt_splash_r1 is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/ads__item_tt_native_r1_0".equals(tag)) {
            return new ItemTtNativeCoverBinding(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for ads__item_tt_native_r1 is invalid. Received: " + tag);
        }
        case 6: {
          if("layout/ads__tt_native_splash_r1_0".equals(tag)) {
            return new ItemTtNativeSplashCoverBinding(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for ads__tt_native_splash_r1 is invalid. Received: " + tag);
        }
        default: {
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views,
      int layoutId) {
    // A null or empty array gives null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    // For a known layout only the first view's tag is checked. This overload returns null in every
    // case that does not throw.
    if(id > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if(tag == null) {
      return 0;
    }
    Integer tmpId = LayoutIdMap.layoutIdByTag.get(tag);
    return tmpId == null ? 0 : tmpId;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids other than 0 and 1 give null from SparseArray.get.
    return BrIdNames.brIdNames.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds new mapper instances on every call, in a fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new CommonDataBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new WebDataBinderMapper());
    return result;
  }

  public static class BrIdNames {
    /**
     * The lookup table used by convertBrIdToString, holding the only two ids it can name.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<>(2);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "vm");
    }
  }

  public static class LayoutIdMap {
    /**
     * Each of the six tags maps to the layout resource whose case in getDataBinder accepts that
     * same tag, so both lookups stay in step.
     */
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<>(6);

    static {
      layoutIdByTag.put("layout/ads__item_api_native_r1_0", R.layout.ads__item_api_native_r1);
      layoutIdByTag.put("layout/ads__item_api_native_rp_0", R.layout.ads__item_api_native_rp);
      layoutIdByTag.put("layout/ads__item_gdt_native_r1_0", R.layout.ads__item_gdt_native_r1);
      layoutIdByTag.put("layout/ads__item_gdt_splash_r1_0", R.layout.ads__item_gdt_splash_r1);
      layoutIdByTag.put("layout/ads__item_tt_native_r1_0", R.layout.ads__item_tt_native_r1);
      layoutIdByTag.put("layout/ads__tt_native_splash_r1_0", R.layout.ads__tt_native_splash_r1);
    }
  }
}
