/*
 * Epoxy data-binding model for a card that shows today's and tomorrow's CityWeather in the
 * card_holder_two_day_comp layout. When the model is added to a controller it records its state.
 * Before and after binding it checks that todayWeather and tomorrowWeather have not changed since
 * then. setDataBindingVariables pushes both values into the layout, or only the changed ones when
 * a previous model of this class is given. equals and hashCode cover both weather values and
 * whether each listener is set, so Epoxy's diffing rebinds when either changes.
 */
package app.weather;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.mc.mrhtq.tq.R;

import app.weather.forecast.CityWeather;

public class TwoDayWeatherBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TwoDayWeatherModelBuilder {
  /**
   * Only the bound and unbound listeners are invoked in this class. All four count in equals and
   * hashCode by presence alone.
   */
  public OnModelBoundListener<TwoDayWeatherBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<TwoDayWeatherBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<TwoDayWeatherBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<TwoDayWeatherBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bound to data-binding variable 6 (todayWeather) and 7 (tomorrowWeather), the same ids used for
   * both full and partial binds.
   */
  public CityWeather todayWeather;
  public CityWeather tomorrowWeather;

  public TwoDayWeatherBindingModel() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Gives the later validateStateHasNotChangedSinceAdded checks the state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Fails before binding if todayWeather, tomorrowWeather or a listener was changed after the
    // model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates the model makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id) {
    // Returns this so calls can be chained on the same model.
    super.id(id);
    return this;
  }

  @Override
  public TwoDayWeatherBindingModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class offers nothing to diff against, so both variables are set
    // in full.
    if (!(previousModel instanceof TwoDayWeatherBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    TwoDayWeatherBindingModel that = (TwoDayWeatherBindingModel) previousModel;
    // Only changed values are pushed. If only tomorrowWeather differs from the previous model,
    // only variable 7 is set and variable 6 keeps its value.
    if ((this.todayWeather != null ? !this.todayWeather.equals(that.todayWeather): that.todayWeather != null)) {
      binding.setVariable(6, this.todayWeather);
    }
    if ((this.tomorrowWeather != null ? !this.tomorrowWeather.equals(that.tomorrowWeather): that.tomorrowWeather != null)) {
      binding.setVariable(7, this.tomorrowWeather);
    }
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no such variable. The bind then fails at once
    // instead of showing an empty card.
    if (!binding.setVariable(6, this.todayWeather)) {
      throw new IllegalStateException("The attribute todayWeather was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(7, this.tomorrowWeather)) {
      throw new IllegalStateException("The attribute tomorrowWeather was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The unbound listener runs before the base class releases the holder.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TwoDayWeatherBindingModel)) return false;
    if (!super.equals(o)) return false;
    TwoDayWeatherBindingModel that = (TwoDayWeatherBindingModel) o;
    // Listeners are compared by presence only: two models with different non-null bound listeners
    // still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((this.todayWeather != null ? !this.todayWeather.equals(that.todayWeather): that.todayWeather != null)) return false;
    if ((this.tomorrowWeather != null ? !this.tomorrowWeather.equals(that.tomorrowWeather): that.tomorrowWeather != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, and a weather value adds its own hashCode or 0
    // when it is null.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (todayWeather != null ? todayWeather.hashCode() : 0);
    result = 31 * result + (tomorrowWeather != null ? tomorrowWeather.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TwoDayCompBindingModel_{"
            + "todayWeather=" + todayWeather
            + ", tomorrowWeather=" + tomorrowWeather
            + "}"
            + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Layout inflated for this card; it must declare the variables bound as 6 and 7.
    return R.layout.card_holder_two_day_comp;
  }
}
