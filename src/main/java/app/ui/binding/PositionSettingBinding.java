/*
 * Holds the back icon and two function panels of the position-setting layout, each set once by the
 * subclass constructor. The static inflate builds layout_position_setting with the default
 * component and returns the binding for callers to read these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.mrhtq.tq.R;

public abstract class PositionSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout function1Panel;

  @NonNull
  public final FrameLayout function2Panel;

  public PositionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, FrameLayout function1Panel, FrameLayout function2Panel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.function1Panel = function1Panel;
    this.function2Panel = function2Panel;
  }

  @NonNull
  public static PositionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal returns the binding typed to the caller's target, here this class. root may
    // be null when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_position_setting, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
