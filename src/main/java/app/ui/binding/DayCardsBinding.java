/*
 * Abstract binding for a row of two temperature cards, today and tomorrow, split by a divider; it
 * holds the views and the two CityWeather variables, and the implementation pushes each variable
 * into its card.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DayCardsBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final TemperatureDetailBinding todayCard;

    @androidx.annotation.NonNull
    public final TemperatureDetailBinding tomorrowCard;

    @androidx.databinding.Bindable
    public app.weather.forecast.CityWeather tomorrow;

    @androidx.databinding.Bindable
    public app.weather.forecast.CityWeather today;

    /**
     * Both card bindings come from included layouts; a null card is still stored in its field but
     * is not registered, so only non-null cards are linked to this parent binding.
     */
    public DayCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , TemperatureDetailBinding todayCard
        , TemperatureDetailBinding tomorrowCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.todayCard = todayCard;
        // the included card bindings are owned by this binding
        if (todayCard != null) {
            setContainedBinding(todayCard);
        }
        this.tomorrowCard = tomorrowCard;
        if (tomorrowCard != null) {
            setContainedBinding(tomorrowCard);
        }
    }
}
