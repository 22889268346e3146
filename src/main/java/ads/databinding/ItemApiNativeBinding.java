/*
 * Holds typed references to the views of an ad item layout: a FrameLayout container, a button, an
 * icon, a title, a subtitle and a media2 VideoView. Callers can fill these views without looking
 * them up. The static inflate method builds the layout through the data binding library and
 * returns it as this type. The constructor only stores views that a concrete subclass has already
 * found and cast.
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
import androidx.media2.widget.VideoView;

import com.velratix.jj.weather.R;

public abstract class ItemApiNativeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoView video;

  /**
   * Each view is stored as passed, in parameter order. _localFieldCount tells the base class how
   * many observable fields to track, and the subclass here passes 0.
   */
  public ItemApiNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Button btn, ImageView icon, TextView subTitle, TextView title,
      VideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.btn = btn;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
    this.video = video;
  }

  @NonNull
  public static ItemApiNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so no per-call component reaches the
    // binding.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // When root is null, the layout's own layout params are dropped and attachToRoot has no
    // effect.
    return ViewDataBinding.<ItemApiNativeBinding>inflateInternal(inflater, R.layout.ads__item_api_native_r1, root, attachToRoot, component);
  }
}
