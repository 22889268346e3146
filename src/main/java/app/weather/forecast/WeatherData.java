/*
 * Base holder pairing the parsed CityWeather items with the raw response object they were built
 * from.
 */
package app.weather.forecast;

import java.util.List;

public abstract class WeatherData<Raw> {
   public List<CityWeather> items;
   public Raw source;

   public WeatherData(kotlin.jvm.internal.DefaultConstructorMarker marker) {
   }
}
