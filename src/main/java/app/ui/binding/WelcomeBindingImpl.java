/*
 * Concrete welcome binding with nothing to bind: it maps the root and two id-only views into slots
 * and keeps just the dirty-flag bookkeeping the base class requires, so each pass only clears the
 * flags.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;

public class WelcomeBindingImpl extends app.ui.binding.WelcomeBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views lack binding expressions and are found by id into slots 1 and 2.
        sViewsWithIds.put(com.mc.mrhtq.tq.R.id.btn_bottom_next, 1);
        sViewsWithIds.put(com.mc.mrhtq.tq.R.id.tv_hint3, 2);
    }

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;

    public WelcomeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: root 0, button 1, hint 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(android.widget.Button) bindings[1]
            ,(android.widget.TextView) bindings[2]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // Tags the root with this binding so the library can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
        synchronized(this) {
                // There is no data to bind, so executeBindings only clears the flags.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every field change is reported as not handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Reports every variable id as accepted although nothing is stored, since this binding has
        // no variable fields.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Zeroing the flags makes hasPendingBindings false until invalidateAll sets them
                // again.
                this.dirtyFlags = 0;
        }

    }
    public  long dirtyFlags = 0xffffffffffffffffL;
}
