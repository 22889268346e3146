package app.weather.forecast;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;

/**
 * One hour in the 24-hour card: binds its row into the layout's hourWeather variable.
 */
public abstract class HourItemModel extends DataBindingEpoxyModel {
   /**
    * Set before binding; a null row binds null into the layout.
    */
   public CityWeather hourWeather;

   /**
    * Epoxy calls this on every bind, so a new row shows on rebind.
    */
   @Override
   protected void setDataBindingVariables(ViewDataBinding binding) {
      // 3 is the data binding id of hourWeather
      binding.setVariable(3, hourWeather);
   }
}
