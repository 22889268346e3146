/*
 * Empty builder interface that TwoDayWeatherBindingModel implements.
 */
package app.weather;

public interface TwoDayWeatherModelBuilder {

}
