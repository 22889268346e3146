/*
 * Concrete binding for the prepare layout with no binding variables: the constructor maps the view
 * tree into a two-slot array, stores the root, tags the view with itself and marks everything
 * dirty, and executeBindings only clears that flag because there is nothing to bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.mrhtq.tq.R;

public class PrepareLayoutBindingImpl extends PrepareLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the bindings[1] cast to ProgressBar in the private constructor.
        sViewsWithIds.put(R.id.waiting, 1);
    }

    @NonNull
    public final ConstraintLayout root;

    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public PrepareLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    // bindings[0] is the root layout, bindings[1] the progress bar
    private PrepareLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (ProgressBar) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Storing the binding under the dataBinding tag lets the data-binding library find it
        // again from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object virtualObj, int bindingInputType) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
