/*
 * Concrete binding for the splash layout with no binding variables; mapBindings fills a two-slot
 * array where slot 0 is the root frame and slot 1 the view with id bg_splash, and invalidateAll
 * sets the dirty flag to 1 and asks for a rebind, while executeBindings only resets it to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.mrhtq.tq.R;

public class SplashLayoutBindingImpl extends SplashLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 pairs bg_splash with the ImageView cast of bindings[1]; changing either side
        // makes that cast throw ClassCastException.
        sViewsWithIds.put(R.id.bg_splash, 1);
    }

    public long mDirtyFlags = -1L;

    public SplashLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    // bindings[0] is the root frame, bindings[1] the splash image
    private SplashLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (ImageView) bindings[1],
                (FrameLayout) bindings[0]);
        // The container is the root view here, so this clears the root's tag after mapping.
        this.container.setTag(null);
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
        // No observable fields are bound, so a field change never requires a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
