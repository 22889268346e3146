/*
 * Holds typed references to the views of a splash ad layout: an icon, an app name TextView, a
 * TTCountdownView, a cover image and a Guideline. It holds no field for the root view. The static
 * inflate method builds the layout through the data binding library and returns it as this type.
 * The constructor only stores views that a concrete subclass has found.
 */
package ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.sdk.openadsdk.core.widget.TTCountdownView;

import com.velratix.jj.weather.R;

public abstract class ItemTtNativeSplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TTCountdownView countDown;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final Guideline guideDivider;

  /**
   * Stores the five views exactly as given. The local field count is passed to the base class, and
   * the subclass here passes 0.
   */
  public ItemTtNativeSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView appName, TTCountdownView countDown, ImageView cover,
      Guideline guideDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.appName = appName;
    this.countDown = countDown;
    this.cover = cover;
    this.guideDivider = guideDivider;
  }

  @NonNull
  public static ItemTtNativeSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // With a null root, the layout's own params are discarded and attachToRoot is ignored.
    return ViewDataBinding.<ItemTtNativeSplashBinding>inflateInternal(inflater, R.layout.ads__tt_native_splash_r1, root, attachToRoot, component);
  }
}
