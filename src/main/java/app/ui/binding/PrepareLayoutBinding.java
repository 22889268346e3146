/*
 * Abstract data-binding type for layout_prepare that exposes its progress bar; inflate delegates
 * to inflateInternal with the default binding component, which creates the binding for that
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.mrhtq.tq.R;

public abstract class PrepareLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    /**
     * progressBar must be the view already located in the inflated layout; it is stored as given
     * and never looked up again.
     */
    public PrepareLayoutBinding(Object obj, View root, int localFieldCount, ProgressBar progressBar
    ) {
        super(obj, root, localFieldCount);
        this.progressBar = progressBar;
    }

    @NonNull
    public static PrepareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.layout_prepare, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
