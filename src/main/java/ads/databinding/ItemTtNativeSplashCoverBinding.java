/*
 * Concrete binding for the views declared by ItemTtNativeSplashBinding. It maps six slots through
 * VIEW_IDS, passes five of them to the base class and keeps the root ConstraintLayout in its own
 * field. It registers itself on the root view and keeps a single dirty bit that the constructor
 * and invalidateAll set and executeBindings clears. No view values are written during a rebind.
 */
package ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTtNativeSplashCoverBinding extends ItemTtNativeSplashBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // Slot 0 holds the root ConstraintLayout. The mapped views are cover at 1, count_down at 2,
    // guide_divider at 3, app_icon at 4 and app_name at 5.
    VIEW_IDS.put(com.velratix.jj.weather.R.id.cover, 1);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.count_down, 2);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.guide_divider, 3);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.app_icon, 4);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.app_name, 5);
  }

  /**
   * Holds the root ConstraintLayout, because the base class has no field for it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // Non-zero while bindings still have to be executed.
  public long dirtyFlags = -1;

  public ItemTtNativeSplashCoverBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is one root slot plus the five ids in VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  // Receives the views looked up in the layout and hands them to the base binding.
  private ItemTtNativeSplashCoverBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The icon field receives the app_icon view from bindings[4], and appName receives app_name
    // from bindings[5]. The rest follow the parameter order: countDown is bindings[2], cover is
    // bindings[1] and guideDivider is bindings[3].
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.bytedance.sdk.openadsdk.core.widget.TTCountdownView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
    );
    // Slot 0 is read only after the base constructor has run, because this class keeps the root
    // itself.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag by which mapBindings found the root view.
    this.mboundView0.setTag(null);
    // Makes the root view resolve to this binding through DataBindingUtil.getBinding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Raises dirtyFlags from -1 to 1 and asks for a rebind.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observable fields are tracked, so every field change is refused.
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the flag only; the six views are left as they are.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction or invalidateAll until executeBindings has run.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variable id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only dirty bit this binding sets before requesting a rebind.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
