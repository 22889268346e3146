/*
 * Concrete binding for the views declared by ItemGdtNativeBinding. It fills eight view slots
 * through VIEW_IDS and registers itself as the root view's binding. It keeps a one-bit dirty flag:
 * the constructor and invalidateAll set it, and executeBindings clears it without writing to any
 * view. hasPendingBindings only reads that flag, so it is true from construction until the first
 * rebind runs.
 */
package ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemGdtNativeCoverBinding extends ItemGdtNativeBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // Slot 0 belongs to the root NativeAdContainer, so ids start at 1. Cover is slot 1,
    // running_border is slot 2, video is slot 3, and so on up to btn at slot 7.
    VIEW_IDS.put(com.velratix.jj.weather.R.id.cover, 1);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.running_border, 2);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.video, 3);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.icon, 4);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.title, 5);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.sub_title, 6);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.btn, 7);
  }

  // Non-zero while bindings still have to be executed.
  public long dirtyFlags = -1;

  public ItemGdtNativeCoverBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the root slot plus the seven ids listed in VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
  }

  // Receives the views looked up in the layout and hands them to the base binding.
  private ItemGdtNativeCoverBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The array is read in the base constructor's parameter order. For example, btn is
    // bindings[7], cover is bindings[1], icon is bindings[4], runningBorder is bindings[2],
    // subTitle is bindings[6], title is bindings[5] and video is bindings[3].
    super(bindingComponent, root, 0
        , (com.qq.e.ads.nativ.widget.NativeAdContainer) bindings[0]
        , (android.widget.Button) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (com.tz.gg.pipe.view.RunningBorderView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (com.qq.e.ads.nativ.MediaView) bindings[3]
    );
    // Drops the tag by which mapBindings found the root view in slot 0.
    this.adContainer.setTag(null);
    // DataBindingUtil.getBinding on the root view now returns this object.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the initial -1 with 1 and asks the base class to schedule executeBindings.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observable fields exist because the local field count is 0, so no field change is
        // ever handled.
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the pending mark; none of the eight views is updated here.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true while the mark set by invalidateAll has not yet been cleared.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Answers true for any variable id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses bit 1 as the only dirty flag, then requests the rebind.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
