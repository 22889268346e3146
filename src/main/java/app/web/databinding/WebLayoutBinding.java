/*
 * Abstract binding for the pi__layout_web layout. inflate builds it through the data-binding
 * inflater with the default component, and the subclass does the rest. The subclass's setViewModel
 * stores the model and schedules a rebind; assigning mViewModel directly does neither.
 */
package app.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velratix.jj.weather.R;
import app.webview.WebViewModel;

/**
 * Exposes the web layout's error panel, retry button and WebView, plus the bound view model.
 */
public abstract class WebLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout errorPanel;

    @NonNull
    public final Button retryBtn;

    @NonNull
    public final WebView webView;


    /**
     * Read by the subclass's executeBindings at each pass.
     */
    @Bindable
    public WebViewModel mViewModel;

    public WebLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout errorPanel, Button retryBtn, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.errorPanel = errorPanel;
        this.retryBtn = retryBtn;
        this.webView = webView;
    }

    @NonNull
    public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The cast depends on WebDataBinderMapper building WebLayoutBindingImpl for this layout's
        // tag.
        return (WebLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pi__layout_web, root, attachToRoot, defaultComponent);
    }


    public abstract void setViewModel(@Nullable WebViewModel viewModel);
}
