/*
 * Holds typed references to the views of a native ad item layout. The root is a NativeAdContainer,
 * and the layout also has a button, a cover image, an icon, a RunningBorderView, a title, a
 * subtitle and a MediaView for video. The static inflate method builds that layout with the
 * default data binding component and returns it as this type. The constructor only stores views
 * that a concrete subclass has located and cast, which is how the cover and video slots reach
 * callers as typed fields.
 */
package ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tz.gg.pipe.view.RunningBorderView;

import com.velratix.jj.weather.R;

public abstract class ItemGdtNativeBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdContainer adContainer;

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

  @NonNull
  public final MediaView video;

  /**
   * Every reference is kept exactly as given. The local field count goes to the base class, and
   * the concrete subclass here passes 0, so nothing is observed.
   */
  public ItemGdtNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdContainer adContainer, Button btn, ImageView cover, ImageView icon,
      RunningBorderView runningBorder, TextView subTitle, TextView title, MediaView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btn = btn;
    this.cover = cover;
    this.icon = icon;
    this.runningBorder = runningBorder;
    this.subTitle = subTitle;
    this.title = title;
    this.video = video;
  }

  @NonNull
  public static ItemGdtNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, not one supplied per call.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // A null root drops the layout params of the inflated root element, and attachToRoot then has
    // no effect.
    return ViewDataBinding.<ItemGdtNativeBinding>inflateInternal(inflater, R.layout.ads__item_gdt_native_r1, root, attachToRoot, component);
  }
}
