/*
 * Per-day max, min and avg air-quality index, each carrying both scales.
 */
package app.weather.api.response;

public final class AqiStats extends StatsBase<AirQuality.AqiIndex> {}
