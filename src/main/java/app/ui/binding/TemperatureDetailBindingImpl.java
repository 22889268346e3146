/*
 * Binds a title text and a CityWeather into the temperature detail panel, with separate dirty
 * bits: 0x1 for the text, 0x2 for the weather and 0x4 for a full refresh. Each setter ORs in its
 * bit and requests a rebind. executeBindings copies and clears the flags. It refreshes the
 * weather-driven views when 0x2 or 0x4 is set, and the title when 0x1 or 0x4 is set, so changing
 * one value leaves the other's views alone.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.weather.forecast.CityWeather;
import com.mc.mrhtq.tq.R;
import common.ui.BindingAdapters;

public class TemperatureDetailBindingImpl extends TemperatureDetailBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Only temperature_divider is located through this map; the other slots are filled without an
    // entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.temperature_divider, 7);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  public TemperatureDetailBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 and views at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private TemperatureDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 6 becomes labelLayout, 1 titleText, 4 iconImage, 7 tempText, 3 highText, 2 lowText and
    // 5 rangeText.
    super(bindingComponent, root, 0
        , (com.velratix.jj.weather.widget.LabelLayout) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.labelLayout.setTag(null);
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.highText.setTag(null);
    this.lowText.setTag(null);
    this.rangeText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside both the 0x6 and 0x5 masks, so the first pass writes the title and every
      // weather view.
      mDirtyFlags = 0x4L;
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

  // variable ids: 1 = text, 9 = weather
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      // A value that is not a CharSequence throws ClassCastException here; the same holds for a
      // non-CityWeather under id 9.
      setText((java.lang.CharSequence) variable);
    }
    else if (9 == variableId) {
      setWeather((app.weather.forecast.CityWeather) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable CharSequence Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setWeather(@Nullable CityWeather Weather) {
    this.mWeather = Weather;
    synchronized(this) {
      // Only the weather bit is added, so a pending text change keeps its own bit 0x1.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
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
      dirtyFlags = mDirtyFlags;
      // A setter that runs after this point sets its bit again and gets its own rebind, so no
      // change is lost.
      mDirtyFlags = 0;
    }
    java.lang.CharSequence text = mText;
    CityWeather weather = mWeather;
    java.lang.CharSequence weatherRange = null;
    java.lang.CharSequence weatherLow = null;
    java.lang.CharSequence weatherLabel = null;
    java.lang.CharSequence weatherHigh = null;
    // Example: after setText alone the flags are 0x1. Since 0x1 & 0x6 is 0, this block and the
    // next are skipped, and only the title is written.
    if ((dirtyFlags & 0x6L) != 0) {
      // With weather null, all four values stay null and are written as null below.
      if (weather != null) {
        weatherRange = weather.weatherDesc;
        weatherLow = weather.minTemperature;
        weatherLabel = weather.airQuality;
        weatherHigh = weather.maxTemperature;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The label adapter receives the airQuality value, and the icon adapter receives the whole
      // weather object, null included.
      BindingAdapters.setLabelValue(this.labelLayout, weatherLabel);
      BindingAdapters.setWeatherIcon(this.iconImage, weather);
      TextViewBindingAdapter.setText(this.highText, weatherHigh);
      TextViewBindingAdapter.setText(this.lowText, weatherLow);
      TextViewBindingAdapter.setText(this.rangeText, weatherRange);
    }
    // Example: after setWeather alone the flags are 0x2. Since 0x2 & 0x5 is 0, the title keeps its
    // current text.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, text);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): text
      flag 1 (0x2L): weather
      flag 2 (0x4L): null
    flag mapping end*/
}
