/*
 * Pushes one CityWeather into a forecast row. setWeather, or setVariable with id 3, stores the
 * value, sets dirty bit 0x1 and requests a rebind. executeBindings then copies and clears the
 * flags. If bit 0x1 or the full-refresh bit 0x2 was set, it writes the icon and all four texts in
 * one pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.weather.forecast.CityWeather;
import common.ui.BindingAdapters;

public class ForecastItemBindingImpl extends ForecastItemBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ForecastItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }
  private ForecastItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes iconImage, 3 titleText, 1 subtitleText, 5 tempText and 4 rangeText; the root
    // sits in slot 0 of the six.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.iconImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.tempText.setTag(null);
    this.rangeText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full refresh. The 0x3 mask in executeBindings includes it, so the first
      // pass writes every view even if no weather was set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // variable id 3 = weather
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      // A value of any other type throws ClassCastException here; null passes the cast and clears
      // the row.
      setWeather((app.weather.forecast.CityWeather) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWeather(@Nullable CityWeather Weather) {
    this.mWeather = Weather;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding that property 3 changed; the views themselves are
    // refreshed later by the scheduled rebind.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the flags are copied and cleared under the lock, a setWeather that runs after this
      // point sets its bit again and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CityWeather weather = mWeather;
    java.lang.CharSequence weatherTemperature = null;
    java.lang.CharSequence weatherTitle = null;
    java.lang.CharSequence weatherSubtitle = null;
    java.lang.CharSequence weatherTemperatureRange = null;
    // Example: after setWeather alone the flags are 0x1, and 0x1 & 0x3 is 1, so the fields are
    // read. With weather null they stay null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (weather != null) {
        weatherTemperature = weather.temperature;
        weatherTitle = weather.timeLabel;
        weatherSubtitle = weather.windSpeed;
        weatherTemperatureRange = weather.temperature;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The icon adapter receives the whole weather object, null included.
      BindingAdapters.setWeatherIcon(this.iconImage, weather);
      TextViewBindingAdapter.setText(this.titleText, weatherTitle);
      TextViewBindingAdapter.setText(this.subtitleText, weatherSubtitle);
      TextViewBindingAdapter.setText(this.tempText, weatherTemperature);
      TextViewBindingAdapter.setText(this.rangeText, weatherTemperatureRange);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): weather
      flag 1 (0x2L): null
    flag mapping end*/
}
