/*
 * Concrete binding for the views declared by ItemApiNativeRpBinding. It finds each view through
 * VIEW_IDS, tags the root view with itself and tracks pending work in dirtyFlags. invalidateAll
 * marks the binding dirty and asks for a rebind, and executeBindings then only clears that mark,
 * because no view values are set here.
 */
package ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemApiNativeRpPicBinding extends ItemApiNativeRpBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // Each id maps to its slot in the array that mapBindings fills. Slot 0 stays reserved for the
    // root view, so pic lands in bindings[1] and btn in bindings[5].
    VIEW_IDS.put(com.velratix.jj.weather.R.id.pic, 1);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.icon, 2);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.title, 3);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.sub_title, 4);
    VIEW_IDS.put(com.velratix.jj.weather.R.id.btn, 5);
  }

  // Non-zero while bindings still have to be executed.
  public long dirtyFlags = -1;

  public ItemApiNativeRpPicBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 6 slots are the root view plus the five ids in VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  // Receives the views looked up in the layout and hands them to the base binding.
  private ItemApiNativeRpPicBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Slots are read in the order of the base constructor's parameters, not in slot order. For
    // example, btn comes from bindings[5] before icon comes from bindings[2], and container is the
    // root from bindings[0].
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
    );
    // Clears the tag that mapBindings used to find the root view in slot 0.
    this.container.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Moves dirtyFlags from its initial -1 to 1 and schedules executeBindings.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // No observable field is registered, because the local field count is 0, so every change
        // report is refused.
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the flag only. No view is written, so hasPendingBindings turns false here.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports true for every variable id and keeps nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single bit 1 is enough, as there is only one thing to rebind.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
