/*
 * Concrete binding for the toolbar web activity layout, with no variables and no observed fields.
 * Construction and invalidateAll set the dirty flag to 1 and request a rebind, and executeBindings
 * only clears it. setVariable reports any id as handled without storing it.
 */
package app.web.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class WebActivityBinding extends WebActivityBaseBinding {

  @Nullable
  public static final SparseIntArray viewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  static {
    // Views found by id go to slots 1 and 2; slot 0 is the root layout, read as a LinearLayout
    // below.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.velratix.jj.weather.R.id.toolbarContainer, 1);
    viewsWithIds.put(com.velratix.jj.weather.R.id.webContainer, 2);
  }

  /**
   * Starts at -1 until the constructor's invalidateAll sets it to 1; any nonzero value means a
   * rebind is pending.
   */
  public long dirtyFlags = -1L;

  public WebActivityBinding(
          @Nullable DataBindingComponent bindingComponent,
          @NonNull View root
  ) {
    // 3 is the slot count: root, toolbar container and web container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
  }

  // views are mapped once and shared by the super call and the field assignments
  private WebActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
            (FrameLayout) bindings[1], (FrameLayout) bindings[2]);

    rootLayout = (LinearLayout) bindings[0];
    // Clears the plain tag that was used to pick this binding; the keyed dataBinding tag set next
    // is separate and links the root back to this object.
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {

    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id even though nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
