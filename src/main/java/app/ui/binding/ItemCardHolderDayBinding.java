/*
 * Abstract binding for the day weather card: it keeps the card's views, each assigned once in the
 * constructor, and the nowData variable that the implementation spreads over texts, label values
 * and the icon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.velratix.jj.weather.widget.LabelLayout;

/**
 * Nine views for the current weather card; the fields shown come from the nowData variable.
 */
public abstract class ItemCardHolderDayBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView tempHigh;

    @androidx.annotation.NonNull
    public final LabelLayout humidityLabel;

    @androidx.annotation.NonNull
    public final ImageView iconView;

    /**
     * The guideline receives no bound value; the implementation finds it by id only.
     */
    @androidx.annotation.NonNull
    public final Guideline leftGuide;

    @androidx.annotation.NonNull
    public final LabelLayout windLabel;

    @androidx.annotation.NonNull
    public final TextView dateText;

    @androidx.annotation.NonNull
    public final LabelLayout precipLabel;

    @androidx.annotation.NonNull
    public final TextView tempLow;

    @androidx.annotation.NonNull
    public final LabelLayout uvLabel;

    /**
     * Variable id 4 in the implementation; setting it to null clears every bound view on the next
     * pass.
     */
    @androidx.databinding.Bindable
    public app.weather.forecast.CityWeather nowData;

    /**
     * The implementation passes views from its slot array in this parameter order, so this order
     * must stay aligned with its casts.
     */
    public ItemCardHolderDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tempHigh
        , LabelLayout humidityLabel
        , ImageView iconView
        , Guideline leftGuide
        , LabelLayout windLabel
        , TextView dateText
        , LabelLayout precipLabel
        , TextView tempLow
        , LabelLayout uvLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tempHigh = tempHigh;
        this.humidityLabel = humidityLabel;
        this.iconView = iconView;
        this.leftGuide = leftGuide;
        this.windLabel = windLabel;
        this.dateText = dateText;
        this.precipLabel = precipLabel;
        this.tempLow = tempLow;
        this.uvLabel = uvLabel;
    }

}
