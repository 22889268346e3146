/*
 * Holds typed references to the views of a splash ad layout. The root is a NativeAdContainer, and
 * the layout also has an icon, a CountdownView, a cover image and a Guideline. The static inflate
 * method builds that layout through the data binding library and returns it as this type. The
 * constructor only stores views that a concrete subclass has already found.
 */
package ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tz.gg.zz.ww.widget.CountdownView;

import com.velratix.jj.weather.R;

public abstract class ItemGdtSplashBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdContainer adContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final Guideline guideDivider;

  /**
   * Stores each view reference as given. The local field count is passed on to the base class, and
   * the subclass here gives 0.
   */
  public ItemGdtSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdContainer adContainer, ImageView icon, CountdownView countDown, ImageView cover,
      Guideline guideDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.icon = icon;
    this.countDown = countDown;
    this.cover = cover;
    this.guideDivider = guideDivider;
  }

  @NonNull
  public static ItemGdtSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component instead of a caller-supplied one.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // If root is null, the root element's layout params are lost and attachToRoot is ignored.
    return ViewDataBinding.<ItemGdtSplashBinding>inflateInternal(inflater, R.layout.ads__item_gdt_splash_r1, root, attachToRoot, component);
  }
}
