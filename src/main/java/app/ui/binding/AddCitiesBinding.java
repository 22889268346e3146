/*
 * Holds the views of the add-cities layout: the city list, a title text, a setting icon and a
 * container, each handed in once by the subclass constructor. The static inflate builds
 * layout_add_cities and returns its binding, which callers then read through these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.mrhtq.tq.R;

public abstract class AddCitiesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final LinearLayout container;

  public AddCitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cityList, TextView titleText, ImageView settingIcon, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityList = cityList;
    this.titleText = titleText;
    this.settingIcon = settingIcon;
    this.container = container;
  }

  @NonNull
  public static AddCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. With attachToRoot false the returned view is not added
    // to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_cities, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
