/*
 * Holds the five views of the compact weather card (two texts, two images and the root layout),
 * each set once by the subclass constructor. Its fields match the full card's binding, but both
 * types extend ViewDataBinding directly, so code typed for one cannot take the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WeatherCardCompactBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final ImageView iconImage;

  public WeatherCardCompactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView weatherIcon, ConstraintLayout rootLayout, TextView tempText,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.weatherIcon = weatherIcon;
    this.rootLayout = rootLayout;
    this.tempText = tempText;
    this.iconImage = iconImage;
  }
}
