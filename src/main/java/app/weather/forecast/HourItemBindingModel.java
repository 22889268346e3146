package app.weather.forecast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.mc.mrhtq.tq.R;

import i.a.a.c0;
import i.a.a.d0;
import i.a.a.o0;
import i.a.a.q0;
import i.a.a.q_2;
import i.a.a.r0;
import i.a.a.s0;
import i.a.a.t_2;
import i.a.a.v;

/**
 * Binding model for one hour item; the listener fields take part in equality.
 */
public class HourItemBindingModel extends HourItemModel implements d0 {
   public o0<HourItemBindingModel, i.a.a.k_2.a_2> boundListener;
   public q0<HourItemBindingModel, i.a.a.k_2.a_2> unboundListener;
   public s0<HourItemBindingModel, i.a.a.k_2.a_2> visibilityChangedListener;
   public r0<HourItemBindingModel, i.a.a.k_2.a_2> visibilityStateChangedListener;

   @Override
   public void u(t_2 holder) {
      ((i.a.a.k_2.a_2)holder).a.unbind();
   }

   @Override
   public void a(Object holder, int position) {
      // This reports, at that position, when the model changed during binding.
      this.v("The model was changed during the bind call.", position);
   }

   @Override
   public void b(c0 viewHolder, Object holder, int position) {
      // This reports when the model changed after it was added to the controller but before it was
      // bound.
      this.v("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void c(q_2 controller) {
      // The model is added to the controller before d() runs with it.
      controller.addInternal(this);
      this.d(controller);
   }

   @Override
   public v l(long id) {
      super.l(id);
      return this;
   }

   @Override
   public v m(@Nullable CharSequence id) {
      super.m(id);
      return this;
   }

   @Override
   public void u(Object holder) {
      ((i.a.a.k_2.a_2)holder).a.unbind();
   }

   /**
    * The time id setter delegates to the id setter and returns this model for chaining.
    */
   public HourItemBindingModel setTimeId(@Nullable CharSequence id) {
      super.m(id);
      return this;
   }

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
         // equal starts as true and stays true when both weathers are null.
         boolean equal = result;
         // a model with any listener set never equals this one
         if (that.boundListener != null) {
            return false;
         } else if (that.unboundListener != null) {
            return false;
         } else if (that.visibilityChangedListener != null) {
            return false;
         } else if (that.visibilityStateChangedListener != null) {
            return false;
         } else {
            // Only hourWeather is compared here; the other state is left to super.equals.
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
      // Each of the four listener slots adds 0, which matches equals rejecting any set listener.
      // With superHash 1 the result is 31^5 = 28629151 before the weather hash is added.
      int result = ((((superHash * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
      int weatherHash;
      if (this.hourWeather != null) {
         weatherHash = this.hourWeather.hashCode();
      } else {
         weatherHash = 0;
      }

      return result + weatherHash;
   }

   @Override
   @LayoutRes
   public int i() {
      return R.layout.item_card_holder_hour_split;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("HourItemBindingModel_{hourWeather=");
      builder.append(this.hourWeather);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }
}
