/*
 * Abstract binding for the welcome screen, holding its confirm button and hint text; it declares
 * no bindable variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WelcomeBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final Button confirmButton;

    @androidx.annotation.NonNull
    public final TextView hintText;

    public WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton
        , TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.hintText = hintText;
    }

    /**
     * Inflates layout_welcome with the default binding component and casts the created binding to
     * this type.
     */
    @androidx.annotation.NonNull
    public static WelcomeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return (WelcomeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mc.mrhtq.tq.R.layout.layout_welcome, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
