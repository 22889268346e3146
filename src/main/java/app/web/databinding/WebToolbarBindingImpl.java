/*
 * Concrete toolbar binding with no variables and no observed fields. The constructor maps a single
 * view, the Toolbar in slot 0, clears its plain tag, stores itself under the dataBinding tag and
 * invalidates. After that, dirtyFlags moves between 1 after invalidation and 0 after
 * executeBindings, and no view is ever written.
 */
package app.web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class WebToolbarBindingImpl extends WebToolbarBinding {

  public WebToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (Toolbar) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
    );
    toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Though declared after the constructor, this initializer runs right after the super call,
   * before invalidateAll sets the value to 1.
   */
  public long dirtyFlags = -1L;


  @Override
  public void executeBindings() {

    synchronized (this) {
    	dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports any variable id as handled without storing it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
