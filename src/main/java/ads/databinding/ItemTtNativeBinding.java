/*
 * Holds typed references to the views of a native ad item layout. The root is a FrameLayout
 * container, and the layout also has a button, a cover image, an icon, a RunningBorderView, a
 * title, a subtitle and a second FrameLayout named video. The static inflate method builds the
 * layout with the default data binding component and returns it as this type. The constructor only
 * keeps views that a concrete subclass has located and cast.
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

import com.tz.gg.pipe.view.RunningBorderView;

import com.velratix.jj.weather.R;

public abstract class ItemTtNativeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RunningBorderView runningBorder;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * The video field is a plain FrameLayout, not a dedicated video view, so any video content must
   * be added into it as a child.
   */
  @NonNull
  public final FrameLayout video;

  /**
   * Each reference is stored as passed. The local field count is handed to the base class, and the
   * subclass here uses 0.
   */
  public ItemTtNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Button btn, ImageView cover, ImageView icon,
      RunningBorderView runningBorder, TextView subTitle, TextView title, FrameLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.btn = btn;
    this.cover = cover;
    this.icon = icon;
    this.runningBorder = runningBorder;
    this.subTitle = subTitle;
    this.title = title;
    this.video = video;
  }

  @NonNull
  public static ItemTtNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the app-wide default DataBindingComponent.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // A null root makes LayoutInflater skip the root element's layout params, and attachToRoot
    // then has no effect.
    return ViewDataBinding.<ItemTtNativeBinding>inflateInternal(inflater, R.layout.ads__item_tt_native_r1, root, attachToRoot, component);
  }
}
