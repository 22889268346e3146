/*
 * Envelope whose result is an HourlyItem wrapping the hourly payload type.
 */
package app.weather.api;

public final class HourlyResponse<T> extends ApiResponse<HourlyItem<T>> {}
