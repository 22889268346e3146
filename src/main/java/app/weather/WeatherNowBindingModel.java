/*
 * Epoxy data-binding model for a current-weather card. It binds one CityWeather value to the card
 * layout and lets listeners observe binding and unbinding. Epoxy calls handlePreBind before a bind
 * and handlePostBind after it, and both check that the model has not changed since it was added to
 * a controller. equals and hashCode cover nowData but only whether each listener is set, so
 * Epoxy's diffing treats models with equal data and the same listener presence as unchanged.
 */
package app.weather;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.weather.forecast.CityWeather;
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

/**
 * The Epoxy model representation for the "card_holder_weather_now" layout.
 */
public class WeatherNowBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, WeatherNowModel {
    /**
     * Called from handlePostBind after each bind; only whether it is null affects equals and
     * hashCode.
     */
    public OnModelBoundListener<WeatherNowBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
    public OnModelUnboundListener<WeatherNowBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<WeatherNowBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<WeatherNowBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

    /**
     * The card's single data-binding variable; null is allowed and is bound as null.
     */
    public CityWeather nowData;

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
        // The unbound listener runs first, while the binding is still attached.
        holder.getDataBinding().unbind();
    }

    /**
     * Returns the interface type for callers that hold a WeatherNowModel; it sets the same id as
     * id(CharSequence).
     */
    public WeatherNowModel withId(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int bindIndex) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, bindIndex);
        }
        // Epoxy compares the current hash with the one captured when the model was added, so
        // changing nowData or a listener inside the bound listener throws here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", bindIndex);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int bindIndex) {
        // The same check runs before binding: a model changed after addTo but before its view is
        // bound is rejected.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", bindIndex);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Order matters: the model is added first, then addWithDebugValidation rejects a second
        // add to the same controller and records the hash used by the bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public WeatherNowBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public WeatherNowBindingModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.card_holder_weather_now;
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding) {
        // setVariable returns false when the layout declares no variable with this id; that is
        // turned into an exception, so a mismatch between layout and model fails at the first
        // bind.
        if (!dataBinding.setVariable(4, nowData)) {
            throw new IllegalStateException("The attribute nowData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");

        }}

    @Override
    public void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {

        // A missing previous model, or one of another class, gets a full bind.
        if (!(previousModel instanceof WeatherNowBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;

        }
        WeatherNowBindingModel that = (WeatherNowBindingModel) previousModel;
          // Only a changed nowData is set again; for example, two models that both hold null skip
          // the call and keep the existing binding.
          if (nowData != null ? !nowData.equals(that.nowData) : that.nowData != null) {
            dataBinding.setVariable(4, nowData);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof WeatherNowBindingModel)) {
            return false;
        }

        // super.equals compares the base Epoxy model state, such as the id, before this class's
        // fields.
        if (!super.equals(o)) {
            return false;
        }
        WeatherNowBindingModel that = (WeatherNowBindingModel) o;
        // Listeners count only by presence: two models with different non-null bound listeners
        // still compare equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }

        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }

        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }

        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if (nowData != null ? !nowData.equals(that.nowData) : that.nowData != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, matching the presence-only comparison in equals. Example:
        // with all listeners and nowData null, the result is super.hashCode() times 31 to the
        // fifth power in int arithmetic, which may wrap.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (nowData != null ? nowData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints nowData followed by the base model's own string.
        return "WeatherNowBindingModel_{" +
                "nowData=" + nowData +
                "}" + super.toString();
    }}
