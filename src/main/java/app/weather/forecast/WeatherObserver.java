/*
 * Observer that CurrentWeatherSource registers on both the shared realtime data and the view
 * model's dailyLive. Whichever source fires, it ignores the changed value and re-parses the latest
 * realtime Resource with parseCurrent. It adds the hourly forecast description when daily data
 * exists, then posts the result to the target mediator.
 */
package app.weather.forecast;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.weather.WeatherLiveDataHolder;
import app.weather.api.response.HourlyForecast;
import app.weather.api.response.RealtimeWeather;
import sense.base.module.common.ui.data.Resource;

public final class WeatherObserver implements Observer<Object> {
   public final WeatherViewModel.CurrentWeatherSource source;
   public final MediatorLiveData target;

   public WeatherObserver(WeatherViewModel.CurrentWeatherSource source, MediatorLiveData target) {
      this.source = source;
      this.target = target;
   }

   @Override
   public final void onChanged(Object changed) {
      // Reads the realtime value directly, so a dailyLive change still recomputes the reading from
      // the newest realtime data.
      Resource resource = (Resource)WeatherLiveDataHolder.realtimeData.getValue();
      // While the resource is null or unsuccessful, nothing is posted and the target keeps its
      // previous reading.
      if (resource != null && resource.isSuccess()) {
         Object data = resource.data;
         if (data == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
         }

         RealtimeWeather realtime = (RealtimeWeather)data;
         if (realtime == null) {
            return;
         }

         CityWeather weather = WeatherViewModel.parseCurrent(this.source.viewModel, realtime);
         DailyWeatherData daily = this.source.viewModel.dailyLive.getValue();
         MutableLiveData liveData;
         CityWeather value;
         // Before any daily data has arrived, the parsed reading is posted as is, without a
         // description.
         if (daily == null) {
            liveData = this.target;
            value = weather;
         } else {
            HourlyForecast forecast = daily.source;
            String description;
            if (forecast != null) {
               description = forecast.description;
            } else {
               description = null;
            }

            // A missing forecast or description yields an empty string, never null.
            if (description == null) {
               description = "";
            }

            weather.description = description;
            liveData = this.target;
            value = weather.copy();
         }

         liveData.setValue(value);
      }

   }
}
