package common.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.mc.mrhtq.tq.R;
import com.velratix.jj.weather.widget.LabelLayout;

import app.weather.forecast.CityWeather;

/**
 * Binding adapters the layouts and item renderers call.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setVisible(View view, boolean visible) {
        // GONE, not INVISIBLE: a hidden view takes no space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setLabelValue(LabelLayout layout, CharSequence value) {
        layout.setValue(value);
    }

    /**
     * Icon for the row's sky condition; clear sky when there is no row or no condition yet.
     */
    public static void setWeatherIcon(ImageView view, CityWeather weather) {
        // A missing row or condition becomes an empty string, which falls to the clear icon.
        String skycon = weather != null && weather.skycon != null ? weather.skycon.toString() : "";
        int icon;
        // Rain, snow and haze match anywhere in the code, e.g. LIGHT_RAIN; fog, dust and sand must
        // match exactly. Checked before CLOUDY, so a code with both gets rain.
        if (skycon.contains("RAIN") || skycon.contains("SNOW") || skycon.contains("HAZE")
                || skycon.equals("FOG") || skycon.equals("DUST") || skycon.equals("SAND")) {
            icon = R.drawable.ic_weather_rain;
        } else if (skycon.contains("CLOUDY")) {
            icon = R.drawable.ic_weather_cloud;
        } else {
            icon = R.drawable.ic_weather_clear;
        }
        view.setImageResource(icon);
    }

    /**
     * Loads a picture from its address into the view, cropped to a circle when asked.
     */
    public static void loadImage(ImageView view, String url, boolean circle, Drawable placeholder) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url).placeholder(placeholder);
        if (circle) {
            request = request.circleCrop();
        }
        // into cancels any load still pending on this view before starting this one.
        request.into(view);
    }

    public static void observeLifecycle(Lifecycle lifecycle, LifecycleObserver observer) {
        // An observer added to a lifecycle that is already started is brought up to the current
        // state.
        lifecycle.addObserver(observer);
    }
}
