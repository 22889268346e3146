/*
 * Holds the five views of a forecast row and the CityWeather shown in it. The subclass implements
 * setWeather, which stores the value and schedules a rebind that copies the weather fields into
 * the texts and icon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weather.forecast.CityWeather;

public abstract class ForecastItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView rangeText;

  /**
   * Read by the subclass's executeBindings. When it is null, every text is set to null.
   */
  @Bindable
  public CityWeather mWeather;

  public ForecastItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView subtitleText, TextView tempText,
      TextView rangeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tempText = tempText;
    this.rangeText = rangeText;
  }

  public abstract void setWeather(@Nullable CityWeather weather);
}
