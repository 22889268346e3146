/*
 * Per-day max, min and avg wind, each given as a speed and direction pair.
 */
package app.weather.api.response;

public final class WindStats extends StatsBase<Wind> {}
