/*
 * Abstract binding for the main weather screen: it holds the list, city title, toolbar, inset, sky
 * picture and Lottie animation views plus one LocationInfo variable, and the implementation's
 * bound expression writes only to cityName.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.tz.gg.pipe.view.AutoInsetView;

public abstract class WeatherBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final EpoxyRecyclerView epoxyList;

    @androidx.annotation.NonNull
    public final TextView cityName;

    @androidx.annotation.NonNull
    public final View skyStatusPicture;

    @androidx.annotation.NonNull
    public final Toolbar titleBar;

    @androidx.annotation.NonNull
    public final AutoInsetView topInset;

    @androidx.annotation.NonNull
    public final LottieAnimationView weatherAnim;

    /**
     * Variable id 2 in the implementation; its name becomes the cityName text.
     */
    @androidx.databinding.Bindable
    public app.location.LocationInfo location;

    public WeatherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EpoxyRecyclerView epoxyList
        , TextView cityName
        , View skyStatusPicture
        , Toolbar titleBar
        , AutoInsetView topInset
        , LottieAnimationView weatherAnim
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.epoxyList = epoxyList;
        this.cityName = cityName;
        this.skyStatusPicture = skyStatusPicture;
        this.titleBar = titleBar;
        this.topInset = topInset;
        this.weatherAnim = weatherAnim;
    }

    /**
     * Implementations store the location, mark it dirty and request a rebind rather than writing
     * the view at once.
     */
    public abstract void setLocation(@androidx.annotation.Nullable app.location.LocationInfo location);

    @androidx.annotation.Nullable
    public app.location.LocationInfo getLocation() {
        return location;
    }

    /**
     * Inflates layout_weather_h with the default binding component and casts the created binding
     * to this type.
     */
    @androidx.annotation.NonNull
    public static WeatherBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater
        , @androidx.annotation.Nullable android.view.ViewGroup root
        , boolean attachToRoot) {
        return (WeatherBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mc.mrhtq.tq.R.layout.layout_weather_h, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
