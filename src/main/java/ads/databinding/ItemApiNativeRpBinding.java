/*
 * Holds typed references to the views of an ad item layout: a FrameLayout container, a button, an
 * icon ImageView, a pic ImageView for the picture, a title and a subtitle. The static inflate
 * method builds that layout through the data binding library and returns it as this type. The
 * constructor only keeps views that a concrete subclass has found and cast.
 */
package ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velratix.jj.weather.R;

public abstract class ItemApiNativeRpBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Keeps every view reference as handed in. The local field count passed to the base class is 0
   * for the subclass in this package, so no observable fields are tracked.
   */
  public ItemApiNativeRpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Button btn, ImageView icon, ImageView pic, TextView subTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.btn = btn;
    this.icon = icon;
    this.pic = pic;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static ItemApiNativeRpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the process-wide default DataBindingComponent instead of one chosen by the caller.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // With a null root, the inflated layout's params are ignored and attachToRoot does nothing.
    return ViewDataBinding.<ItemApiNativeRpBinding>inflateInternal(inflater, R.layout.ads__item_api_native_rp, root, attachToRoot, component);
  }
}
