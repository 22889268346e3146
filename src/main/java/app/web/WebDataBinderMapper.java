/*
 * Maps the three web layouts to their data-binding classes. getDataBinder turns a layout resource
 * id into a local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag
 * names that same layout and builds the matching binding, returning null for layouts it does not
 * know. getLayoutId and convertBrIdToString go the other way, from a tag string to a layout id and
 * from a variable index to its name. collectDependencies supplies the further mappers to consult.
 */
package app.web;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.web.databinding.WebActivityBinding;
import app.web.databinding.WebLayoutBindingImpl;
import app.web.databinding.WebToolbarBindingImpl;
import app.shared.kit.modules.common.CommonDataBinderMapper;
import app.databinding.AppDataBinderMapper;

import com.velratix.jj.weather.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public
class WebDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_PI_ACTIVITY_TOOLBAR_WEB = 1;

  private static final int LAYOUT_PI_LAYOUT_WEB = 2;

  private static final int LAYOUT_PI_LAYOUT_WEB_TOOLBAR = 3;

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi__activity_toolbar_web, LAYOUT_PI_ACTIVITY_TOOLBAR_WEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi__layout_web, LAYOUT_PI_LAYOUT_WEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pi__layout_web_toolbar, LAYOUT_PI_LAYOUT_WEB_TOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Generated layouts tag their root with the layout name; without a tag the view cannot be
      // matched to a binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PI_ACTIVITY_TOOLBAR_WEB: {
          // The tag must match exactly. For example, a pi__activity_toolbar_web root tagged
          // "layout/pi__activity_toolbar_web_0" yields WebActivityBinding; any other tag throws
          // instead of falling back.
          if("layout/pi__activity_toolbar_web_0".equals(tag)) {
            return new WebActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pi__activity_toolbar_web is invalid. Received: " + tag);
        }
        case  LAYOUT_PI_LAYOUT_WEB: {
          if("layout/pi__layout_web_0".equals(tag)) {
            return new WebLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pi__layout_web is invalid. Received: " + tag);
        }
        case  LAYOUT_PI_LAYOUT_WEB_TOOLBAR: {
          if("layout/pi__layout_web_toolbar_0".equals(tag)) {
            return new WebToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pi__layout_web_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids that are not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked here; after that check this path returns null for every
    // layout.
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Unknown tags map to 0, the same value as a null tag.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any index other than 0 and 1.
    String tmpVal = BrIdLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new DataBinderMapperImpl());
    result.add(new CommonDataBinderMapper());
    result.add(new AppDataBinderMapper());
    return result;
  }

  /**
   * Reverse table read by convertBrIdToString.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Keys are the same root tags compared in getDataBinder, so a changed layout tag must be updated
   * in both places.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);
    static {
      sKeys.put("layout/pi__activity_toolbar_web_0", R.layout.pi__activity_toolbar_web);
      sKeys.put("layout/pi__layout_web_0", R.layout.pi__layout_web);
      sKeys.put("layout/pi__layout_web_toolbar_0", R.layout.pi__layout_web_toolbar);
    }
  }
}
