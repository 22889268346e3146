/*
 * Android ViewModel that turns weather API responses into display-ready CityWeather objects. In
 * the constructor, Transformations.map turns the shared forecastData into hourlyLive via
 * parseHourly and the shared hourlyData into dailyLive via parseDaily, and each emits null for
 * unsuccessful resources. getCurrentLiveData lazily builds a MediatorLiveData fed by the realtime
 * data and dailyLive. The static parse methods share the formatting helpers and one
 * SimpleDateFormat, which is locked around each parse. The setter callbacks write currentWeather,
 * dailyData and hourlyData, and refreshCurrent keeps the current description in step with the
 * latest daily data.
 */
package app.weather.forecast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.weather.WeatherLiveDataHolder;
import app.weather.api.DateValue;
import app.weather.api.DatetimeValue;
import app.weather.api.response.AirQuality;
import app.weather.api.response.AirQualityDaily;
import app.weather.api.response.AqiStats;
import app.weather.api.response.DailyWeather;
import app.weather.api.response.HourlyForecast;
import app.weather.api.response.RealtimeWeather;
import app.weather.api.response.SkyconTranslator;
import app.weather.api.response.StatsBase;
import app.weather.api.response.TemperatureStats;
import app.weather.api.response.Wind;
import app.weather.api.response.WindStats;
import app.weather.api.response.WindWithTime;
import sense.base.module.common.ui.data.Resource;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class WeatherViewModel extends ViewModel {
   /**
    * Written by CurrentWeatherSetter and refreshCurrent, and separate from the mediator returned
    * by getCurrentLiveData.
    */
   public final MutableLiveData<CityWeather> currentWeather = new MutableLiveData<>();
   /**
    * Kotlin lazy holding the current-weather mediator; CurrentWeatherSource runs once, on the
    * first getCurrentLiveData call, so the two sources are attached only then.
    */
   public final Lazy currentWeatherLive$delegate;
   /**
    * Set by DailyWeatherSetter and read by refreshCurrent; dailyLive is derived separately from
    * the shared hourly response.
    */
   public final MutableLiveData<DailyWeatherData> dailyData;
   public final LiveData<DailyWeatherData> dailyLive;
   /**
    * Pattern #.# keeps at most one fraction digit, with the default locale's separator: 101.325
    * gives 101.3 and 100.0 gives 100.
    */
   public final DecimalFormat decimalFormat;
   /**
    * Set by HourlyWeatherSetter; hourlyLive is derived separately from the shared forecast
    * response.
    */
   public final MutableLiveData<HourlyWeatherData> hourlyData;
   public final LiveData<HourlyWeatherData> hourlyLive;
   /**
    * Parses timestamps of the form year-month-day, 'T', hour:minute, followed by a numeric zone
    * offset such as +0800. SimpleDateFormat keeps mutable parse state, which is why the parse
    * methods lock it.
    */
   public final SimpleDateFormat timeFormat;
   /**
    * Index-aligned with windDirectionRanges: nine names for nine ranges, where the first and last
    * entries are the same string, so both ends of the circle share a name.
    */
   public final List<String> windDirectionNames;
   public final List<ClosedFloatingPointRange<Float>> windDirectionRanges;
   /**
    * Twelve labels, indexed in parseCurrent by the ultraviolet index, with any index past the end
    * clamped to the last label.
    */
   public final List<String> windScaleLabels;

   public WeatherViewModel() {
      this.currentWeatherLive$delegate = LazyKt.lazy(new WeatherViewModel.CurrentWeatherSource(this));
      this.hourlyData = new MutableLiveData<>();
      // Each forecastData update is parsed on the main thread; an unsuccessful Resource maps to
      // null, so hourlyLive observers must accept null.
      LiveData mapped = Transformations.map(WeatherLiveDataHolder.forecastData, new Function1() {
         @Override
         public Object invoke(Object input) {
            Resource resource = (Resource)input;
            boolean success = resource.isSuccess();
            Object result;
            if (!success) {
               result = null;
            } else {
               WeatherViewModel viewModel = WeatherViewModel.this;
               Object data = resource.data;
               if (data == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               result = WeatherViewModel.parseHourly(viewModel, (DailyWeather)data);
            }

            return result;
         }
      });
      this.hourlyLive = mapped;
      this.dailyData = new MutableLiveData<>();
      // Same shape as above, for the hourly response feeding dailyLive, which WeatherObserver also
      // observes.
      mapped = Transformations.map(WeatherLiveDataHolder.hourlyData, new Function1() {
         @Override
         public Object invoke(Object input) {
            Resource resource = (Resource)input;
            boolean success = resource.isSuccess();
            Object result;
            if (!success) {
               result = null;
            } else {
               WeatherViewModel viewModel = WeatherViewModel.this;
               Object data = resource.data;
               if (data == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               result = WeatherViewModel.parseDaily(viewModel, (HourlyForecast)data);
            }

            return result;
         }
      });
      this.dailyLive = mapped;
      this.decimalFormat = new DecimalFormat("#.#");
      this.timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
      String[] scaleLabels = new String[]{"\u65e0", "\u5f88\u5f31", "\u5f88\u5f31", "\u5f31", "\u5f31", "\u4e2d\u7b49", "\u4e2d\u7b49", "\u5f3a", "\u5f3a", "\u5f88\u5f3a", "\u5f88\u5f3a", "\u6781\u5f3a"};
      this.windScaleLabels = CollectionsKt.listOf(scaleLabels);
      // Closed ranges sorted ascending, covering 0 to 360 degrees and touching only at shared
      // endpoints; the binary search in getWindDirectionName depends on this order.
      this.windDirectionRanges = CollectionsKt.listOf(new ClosedFloatingPointRange[]{RangesKt.rangeTo(0.0F, 15.0F), RangesKt.rangeTo(15.0F, 75.0F), RangesKt.rangeTo(75.0F, 105.0F), RangesKt.rangeTo(105.0F, 165.0F), RangesKt.rangeTo(165.0F, 195.0F), RangesKt.rangeTo(195.0F, 255.0F), RangesKt.rangeTo(255.0F, 285.0F), RangesKt.rangeTo(285.0F, 345.0F), RangesKt.rangeTo(345.0F, 360.0F)});
      String[] directionNames = new String[]{"\u5317", "\u4e1c\u5317", "\u4e1c", "\u4e1c\u5357", "\u5357", "\u897f\u5357", "\u897f", "\u897f\u5317", "\u5317"};
      this.windDirectionNames = CollectionsKt.listOf(directionNames);
   }

   /**
    * Builds one CityWeather per entry of daily.skycon and reads temperature, wind and air quality
    * at the same index. Those lists must therefore be at least as long as skycon, or get throws
    * IndexOutOfBoundsException. A null skycon yields an empty item list. Required values that are
    * null throw NullPointerException through Intrinsics.throwNpe.
    */
   public static final HourlyWeatherData parseHourly(WeatherViewModel viewModel, DailyWeather daily) {
      // the date parser's checked exception is rethrown unchecked
      try {
         HourlyWeatherData result = new HourlyWeatherData();
         List<DateValue<String>> skycons = daily.skycon;
         int index = 0;
         int size;
         if (skycons != null) {
            size = skycons.size();
         } else {
            size = 0;
         }

         ArrayList<CityWeather> list = new ArrayList<>(size);
         result.items = list;
         while (index < size) {
            CityWeather weather = new CityWeather();
            List<TemperatureStats> temperatures = daily.temperature;
            if (temperatures == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            StatsBase temperature = temperatures.get(index);
            Object min = temperature.min;
            if (min == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            // The minimum is rounded before formatting: 12.6 becomes 13, shown as "13°".
            weather.setLowTemperature(viewModel.formatTemperature(MathKt.roundToInt(((Number)min).floatValue())));
            Object max = temperature.max;
            if (max == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            weather.setHighTemperature(viewModel.formatTemperature(MathKt.roundToInt(((Number)max).floatValue())));
            List<WindStats> winds = daily.wind;
            if (winds == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            StatsBase wind = winds.get(index);
            Object averageWind = wind.avg;
            if (averageWind == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            // Speed and direction both come from the day's average wind.
            weather.windSpeed = viewModel.describeWindLevel(((Wind)averageWind).speed);
            Object averageWindDirection = wind.avg;
            if (averageWindDirection == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            weather.setWindDirection(viewModel.getWindDirectionName(((Wind)averageWindDirection).direction));
            AirQualityDaily airQuality = daily.airQuality;
            // Air quality is optional: without it or its aqi list, the item's airQuality field is
            // left unset.
            if (airQuality != null) {
               List<AqiStats> aqiList = airQuality.aqi;
               if (aqiList != null) {
                  Object averageAqi = aqiList.get(index).avg;
                  if (averageAqi == null) {
                     Intrinsics.throwNpe();
                     throw null;
                  }

                  // The rounded China AQI picks one of six labels by the upper bounds 50, 100,
                  // 150, 200 and 300; for example, 120.4 rounds to 120 and selects the third
                  // label.
                  int aqi = MathKt.roundToInt(((AirQuality.AqiIndex)averageAqi).chinaAqi);
                  weather.airQuality = aqi < 50 ? "\u4f18"
                          : aqi < 100 ? "\u826f"
                          : aqi < 150 ? "\u8f7b\u6c61\u67d3"
                          : aqi < 200 ? "\u4e2d\u6c61\u67d3"
                          : aqi < 300 ? "\u91cd\u6c61\u67d3" : "\u4e25\u91cd\u6c61\u67d3";
               }
            }

            List<DateValue<String>> skyconList = daily.skycon;
            if (skyconList == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            DateValue skyconValue = skyconList.get(index);
            Date date;
            // The parse methods are reached from both the LiveData maps and the RxJava mappers, so
            // the one shared formatter is locked for each parse.
            synchronized (viewModel.timeFormat) {
               date = viewModel.timeFormat.parse(skyconValue.date);
            }

            weather.date = date;
            // The Calendar uses the device's default zone and holds the parsed instant.
            Calendar calendar = Calendar.getInstance();
            Date weatherDate = weather.date;
            if (weatherDate == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            calendar.setTimeInMillis(weatherDate.getTime());
            weather.calendar = calendar;
            Object skycon = skyconValue.value;
            if (skycon == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            weather.setSkycon((CharSequence)skycon);
            Object skyconCode = skyconValue.value;
            if (skyconCode == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            weather.weatherDesc = SkyconTranslator.translate((String)skyconCode);
            list.add(weather);
            index++;
         }

         result.source = daily;
         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds one CityWeather per entry of hourly.skycon and reads the wind and temperature lists at
    * the same index, under the same length and null rules as parseHourly. The raw forecast is
    * stored as source because WeatherObserver and refreshCurrent read its description from there.
    */
   public static final DailyWeatherData parseDaily(WeatherViewModel viewModel, HourlyForecast hourly) {
      // the date parser's checked exception is rethrown unchecked
      try {
         DailyWeatherData result = new DailyWeatherData();
         List<DatetimeValue<String>> skycons = hourly.skycon;
         int index = 0;
         int size;
         if (skycons != null) {
            size = skycons.size();
         } else {
            size = 0;
         }

         ArrayList<CityWeather> list = new ArrayList<>(size);
         result.items = list;
         while (index < size) {
            CityWeather weather = new CityWeather();
            List<DatetimeValue<String>> skyconList = hourly.skycon;
            if (skyconList == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            DatetimeValue skyconValue = skyconList.get(index);
            Date date;
            synchronized (viewModel.timeFormat) {
               date = viewModel.timeFormat.parse(skyconValue.datetime);
            }

            weather.date = date;
            Calendar calendar = Calendar.getInstance();
            Date weatherDate = weather.date;
            if (weatherDate == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            calendar.setTimeInMillis(weatherDate.getTime());
            weather.calendar = calendar;
            StringBuilder builder = new StringBuilder();
            Calendar weatherCalendar = weather.calendar;
            if (weatherCalendar == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            // The hour of day in the device zone, not zero-padded: hour 9 gives "9:00" and hour 14
            // gives "14:00". HourContainerModel uses this label as the item id.
            String timeLabel = builder.append(weatherCalendar.get(Calendar.HOUR_OF_DAY)).append(":00").toString();
            weather.timeLabel = timeLabel;
            Object skycon = skyconValue.value;
            if (skycon == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            weather.setSkycon((CharSequence)skycon);
            Object skyconCode = skyconValue.value;
            if (skyconCode == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            weather.weatherDesc = SkyconTranslator.translate((String)skyconCode);
            List<WindWithTime> winds = hourly.wind;
            if (winds == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            // WindWithTime is used through its Wind part for direction and speed.
            Wind wind = winds.get(index);
            weather.setWindDirection(viewModel.getWindDirectionName(wind.direction));
            weather.windSpeed = viewModel.describeWindLevel(wind.speed);
            List<DatetimeValue<Float>> temperatures = hourly.temperature;
            if (temperatures == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            Object temperature = temperatures.get(index).value;
            if (temperature == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            // Temperatures round half up: 23.5 becomes 24, shown as "24°".
            weather.setTemperature(viewModel.formatTemperature(MathKt.roundToInt(((Number)temperature).floatValue())));
            list.add(weather);
            index++;
         }

         result.source = hourly;
         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Converts one realtime reading into a CityWeather without a date or description;
    * WeatherObserver or refreshCurrent adds the description later.
    */
   public static final CityWeather parseCurrent(WeatherViewModel viewModel, RealtimeWeather realtime) {
      CityWeather weather = new CityWeather();
      weather.setTemperature(viewModel.formatTemperature(MathKt.roundToInt(realtime.temperature)));
      weather.setSkycon(realtime.skycon);
      weather.weatherDesc = SkyconTranslator.translate(realtime.skycon);
      // Humidity arrives as a fraction: 0.63 times 100 rounds to 63, giving "63%".
      weather.humidity = String.valueOf(MathKt.roundToInt(realtime.humidity * 100)) + "%";
      // Pressure is divided by 1000 and formatted with one decimal: 101325 becomes 101.3 followed
      // by kPa.
      weather.pressure = viewModel.decimalFormat.format(Float.valueOf(realtime.pressure / 1000.0F)) + "kPa";
      weather.setWindDirection(viewModel.getWindDirectionName(realtime.wind.direction));
      weather.windSpeed = viewModel.describeWindLevel(realtime.wind.speed);
      int level = realtime.lifeIndex.ultraviolet.index;
      List<String> labels = viewModel.windScaleLabels;
      // For example, an index of 15 against twelve labels is moved to index 11, while index 3 is
      // used as is.
      if (level >= 0 && level >= labels.size()) {
         // levels above the table use its last label
         level = CollectionsKt.getLastIndex(viewModel.windScaleLabels);
      }

      weather.ultraviolet = labels.get(level);
      return weather;
   }

   /**
    * Republishes the current reading with the latest daily forecast description, but only when
    * both the daily data and a current reading exist. The description is written into the existing
    * object, and then setValue posts its copy, so this must run on the main thread like any
    * setValue call.
    */
   public static final void refreshCurrent(WeatherViewModel viewModel) {
      DailyWeatherData daily = viewModel.dailyData.getValue();
      if (daily != null) {
         CityWeather current = viewModel.currentWeather.getValue();
         if (current != null) {
            HourlyForecast forecast = daily.source;
            String description;
            if (forecast != null) {
               description = forecast.description;
            } else {
               description = null;
            }

            if (description == null) {
               description = "";
            }

            current.description = description;
            viewModel.currentWeather.setValue(current.copy());
         }
      }
   }

   /**
    * Appends a degree sign to a whole number: -3 gives "-3°".
    */
   public final String formatTemperature(int degrees) {
      StringBuilder builder = new StringBuilder();
      builder.append(degrees);
      builder.append('\u00b0');
      return builder.toString();
   }

   // binary search over the sorted direction ranges
   public final String getWindDirectionName(float direction) {
      // Trace for 200 degrees: middle 4 (165..195) misses, so low becomes 5; middle 6 (255..285)
      // misses, so high becomes 5; middle 5 (195..255) matches and returns names[5] plus the
      // suffix. Angles outside 0..360, or NaN, end with "N/A".
      int high = CollectionsKt.getLastIndex(this.windDirectionRanges);
      int low = 0;

      while (low <= high) {
         // Shifting the difference before adding low keeps the midpoint from overflowing.
         int middle = (high - low >> 1) + low;
         ClosedFloatingPointRange<Float> range = this.windDirectionRanges.get(middle);
         // A shared endpoint lies in two ranges and gets whichever one is probed first; for
         // example, 15.0 reaches range 1 before range 0.
         if (range.contains(direction)) {
            StringBuilder builder = new StringBuilder();
            builder.append(this.windDirectionNames.get(middle));
            builder.append("\u98ce: ");
            return builder.toString();
         }

         if (direction < ((Number)range.getStart()).floatValue()) {
            high = middle - 1;
         } else {
            low = middle + 1;
         }
      }

      return "N/A";
   }

   /**
    * Returns one of thirteen labels, taken from the first of twelve ascending speed thresholds
    * that the value is below. For example, 4.0 is not below 3.4 but is below 5.5, so it gets the
    * fourth label. Speeds of 32.7 and above, and NaN, fall through to the last label.
    */
   public final String describeWindLevel(float speed) {
      if (speed < 0.3F) {
         return "无风";
      } else if (speed < 1.6F) {
         return "软风";
      } else if (speed < 3.4F) {
         return "轻风";
      } else if (speed < 5.5F) {
         return "微风";
      } else if (speed < 8.0F) {
         return "和风";
      } else if (speed < 10.8F) {
         return "劲风";
      } else if (speed < 13.9F) {
         return "强风";
      } else if (speed < 17.2F) {
         return "疾风";
      } else if (speed < 20.8F) {
         return "大风";
      } else if (speed < 24.5F) {
         return "烈风";
      } else if (speed < 28.5F) {
         return "狂风";
      } else {
         return speed < 32.7F ? "暴风" : "飓风";
      }
   }

   /**
    * The first call creates the mediator through CurrentWeatherSource, and later calls return the
    * same instance.
    */
   public final LiveData<CityWeather> getCurrentLiveData() {
      return (LiveData)this.currentWeatherLive$delegate.getValue();
   }

   /**
    * T is inferred as RuntimeException at the call site, so a checked throwable passes without a
    * throws clause, and the erased cast leaves the original exception object intact. The return
    * type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   /**
    * Factory run once by the lazy delegate. It builds the mediator and registers one
    * WeatherObserver on both the realtime data and dailyLive, so a change in either recomputes the
    * current reading. MediatorLiveData observes its sources only while it has active observers.
    */
   static final class CurrentWeatherSource extends Lambda<MediatorLiveData<CityWeather>> implements Function0<MediatorLiveData<CityWeather>> {
      final WeatherViewModel viewModel;

      CurrentWeatherSource(WeatherViewModel viewModel) {
         super(0);
         this.viewModel = viewModel;
      }

      @Override
      public final MediatorLiveData<CityWeather> invoke() {
         MediatorLiveData<CityWeather> data = new MediatorLiveData<>();
         WeatherObserver observer = new WeatherObserver(this, data);
         data.addSource(WeatherLiveDataHolder.realtimeData, observer);
         data.addSource(this.viewModel.dailyLive, observer);
         return data;
      }
   }
}
