/*
 * Empty marker interface; WeatherNowBindingModel implements it and returns it from withId.
 */
package app.weather;

public interface WeatherNowModel {
}
