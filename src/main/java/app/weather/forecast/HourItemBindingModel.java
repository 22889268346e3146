/*
 * Epoxy data-binding model for one hourly cell, holding its CityWeather in hourWeather. Epoxy
 * calls handlePreBind and handlePostBind around each bind, and both use
 * validateStateHasNotChangedSinceAdded to fail when the model was mutated after being added to a
 * controller. Optional bound and unbound listeners are told about bind and unbind. equals,
 * hashCode and toString cover the parent state, whether each listener is set, and hourWeather,
 * which Epoxy's diffing compares between builds.
 */
package app.weather.forecast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.mc.mrhtq.tq.R;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class HourItemBindingModel extends HourItemModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
   /**
    * Optional callbacks, null unless assigned; swapping one callback for another does not make
    * Epoxy see a changed model.
    */
   public OnModelBoundListener<HourItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
   public OnModelUnboundListener<HourItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
   public OnModelVisibilityChangedListener<HourItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
   public OnModelVisibilityStateChangedListener<HourItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;

   /**
    * The unbound listener runs while the binding is still attached, and only after it returns is
    * the data binding unbound.
    */
   @Override
   public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
      if (this.unboundListener != null) {
         this.unboundListener.onModelUnbound(this, holder);
      }
      holder.getDataBinding().unbind();
   }

   /**
    * Runs after the view was bound: the listener gets the adapter position, then the state check
    * catches any change made during the bind or by the listener.
    */
   @Override
   public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
      if (this.boundListener != null) {
         this.boundListener.onModelBound(this, holder, position);
      }
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   /**
    * Before binding, verifies that the model is unchanged since it was added, because Epoxy models
    * must stay immutable once added.
    */
   @Override
   public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void addTo(EpoxyController controller) {
      // The model is added to the controller before the debug validation runs with it.
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   /**
    * Both id overloads return this with the narrowed type so that calls can be chained.
    */
   @Override
   public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(@Nullable CharSequence id) {
      super.id(id);
      return this;
   }

   /**
    * Same as id(CharSequence) but returns HourItemBindingModel, so HourContainerModel can chain it
    * without a cast.
    */
   public HourItemBindingModel setTimeId(@Nullable CharSequence id) {
      super.id(id);
      return this;
   }

   /**
    * Null-safe comparison of hourWeather: two nulls are equal, a single null is not, and otherwise
    * CityWeather.equals decides.
    */
   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      } else if (!(other instanceof HourItemBindingModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         HourItemBindingModel that = (HourItemBindingModel)other;
         boolean equal = result;
         // listeners are compared only on presence
         if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
         } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
         } else if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
         } else if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
         } else {
            CityWeather weather = this.hourWeather;
            CityWeather otherWeather = that.hourWeather;
            if (weather != null) {
               equal = weather.equals(otherWeather);
            } else if (otherWeather != null) {
               equal = false;
            }

            return equal;
         }
      }
   }

   @Override
   public int hashCode() {
      int superHash = super.hashCode();
      // Each of the four listener slots adds 0, so models differing only in listeners hash alike.
      // With superHash 1 the result is 31^5 = 28629151 before the weather hash is added.
      int result = ((((superHash * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
      int weatherHash;
      if (this.hourWeather != null) {
         weatherHash = this.hourWeather.hashCode();
      } else {
         weatherHash = 0;
      }

      // Adding the hourWeather hash ties hashCode to the same field that equals compares; a null
      // weather adds 0.
      return result + weatherHash;
   }

   /**
    * Layout used for this model when no other layout is set.
    */
   @Override
   @LayoutRes
   public int getDefaultLayout() {
      return R.layout.item_card_holder_hour_split;
   }

   /**
    * Prints hourWeather first, then appends the parent's description.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("HourItemBindingModel_{hourWeather=");
      builder.append(this.hourWeather);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }
}
