/*
 * Daily max, min and avg temperatures as boxed Floats, each null when missing.
 */
package app.weather.api.response;

public final class TemperatureStats extends StatsBase<Float> {}
