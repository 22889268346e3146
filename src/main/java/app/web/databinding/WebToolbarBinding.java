/*
 * Abstract binding for the pi__layout_web_toolbar layout that exposes its Toolbar. inflate goes
 * through the data-binding inflater with the default component. The cast in inflate depends on
 * WebDataBinderMapper returning WebToolbarBindingImpl for this layout's tag, and a tag mismatch
 * makes the mapper throw instead.
 */
package app.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velratix.jj.weather.R;

public abstract class WebToolbarBinding extends ViewDataBinding {

  @NonNull
  public final Toolbar toolbar;

  public WebToolbarBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
  }

  @NonNull
  public static WebToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
      return (WebToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pi__layout_web_toolbar, root, attachToRoot, defaultComponent);
  }

}
