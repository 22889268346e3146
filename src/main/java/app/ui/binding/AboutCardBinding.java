/*
 * Holds the views of the about card layout that callers reach by field: an option list and a
 * container, each set once by the subclass constructor. The static inflate builds the layout and
 * returns its binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.mrhtq.tq.R;

public abstract class AboutCardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final LinearLayout container;

  public AboutCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView optionList, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionList = optionList;
    this.container = container;
  }

  @NonNull
  public static AboutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the new view is not added to
    // root, and root may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_about_card, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
