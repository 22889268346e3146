/*
 * Concrete binding for the views declared by ItemTtNativeBinding. It resolves eight slots through
 * VIEW_IDS and passes them to the base constructor as typed views. It records itself on the root
 * view and keeps a single dirty bit. invalidateAll sets the bit and requests a rebind, and
 * executeBindings clears it without changing any view.
 */
package ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTtNativeCoverBinding extends ItemTtNativeBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // Slot 0 is the root container, so ids begin at 1. Cover is 1, video is 2 and running_border
    // is 3, through to btn at 7.
    VIEW_IDS.put(com.velratix.jj.weather.R.id.cover, 1);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.video, 2);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.running_border, 3);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.icon, 4);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.title, 5);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.sub_title, 6);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.btn, 7);
  }

  // Non-zero while bindings still have to be executed.
  public long dirtyFlags = -1;

  public ItemTtNativeCoverBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 equals the root slot plus the seven ids in VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
  }

  // Receives the views looked up in the layout and hands them to the base binding.
  private ItemTtNativeCoverBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Casts follow the base constructor's parameter order: btn is bindings[7], cover is
    // bindings[1], icon is bindings[4], runningBorder is bindings[3], subTitle is bindings[6],
    // title is bindings[5], and the video FrameLayout is bindings[2].
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.Button) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (com.tz.gg.pipe.view.RunningBorderView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.FrameLayout) bindings[2]
    );
    // Removes the tag that let mapBindings place the root container in slot 0.
    this.container.setTag(null);
    // Allows DataBindingUtil.getBinding(root) to return this binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Turns the initial -1 into 1 and schedules executeBindings.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // With 0 observable fields registered, nothing is ever reported as changed.
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the mark only; no view content is set.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true until executeBindings resets the flag after construction or invalidateAll.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is answered with true, and the value is dropped.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single dirty bit and then queues the rebind.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
