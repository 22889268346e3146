/*
 * Abstract data-binding type for layout_splash that exposes the root frame as container and the
 * splash image; inflate builds it through inflateInternal with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.mrhtq.tq.R;

public abstract class SplashLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView splashImage;

    /**
     * The image comes before the container in the argument order, the reverse of the field
     * declarations, so subclasses must pass them in this order.
     */
    public SplashLayoutBinding(Object obj, View root, int localFieldCount, ImageView splashImage, FrameLayout container
    ) {
        super(obj, root, localFieldCount);
        this.splashImage = splashImage;
        this.container = container;
    }

    @NonNull
    public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.layout_splash, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
