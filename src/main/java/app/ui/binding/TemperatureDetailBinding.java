/*
 * Holds the views of a temperature detail panel (a label layout, a title, an icon and four texts)
 * plus two bound values, a title text and a CityWeather. The subclass implements both setters.
 * Each stores its value and marks only its own part of the views for the next rebind.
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
import com.velratix.jj.weather.widget.LabelLayout;

public abstract class TemperatureDetailBinding extends ViewDataBinding {
  @NonNull
  public final LabelLayout labelLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView highText;

  @NonNull
  public final TextView lowText;

  @NonNull
  public final TextView rangeText;

  /**
   * Feeds titleText alone when the bindings run.
   */
  @Bindable
  public CharSequence mText;

  /**
   * Feeds the label, the icon and the high, low and range texts when the bindings run; null sets
   * those texts to null.
   */
  @Bindable
  public CityWeather mWeather;

  public TemperatureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelLayout labelLayout, TextView titleText, ImageView iconImage, TextView tempText,
      TextView highText, TextView lowText, TextView rangeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelLayout = labelLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.tempText = tempText;
    this.highText = highText;
    this.lowText = lowText;
    this.rangeText = rangeText;
  }

  public abstract void setText(@Nullable CharSequence text);

  public abstract void setWeather(@Nullable CityWeather weather);
}
