/*
 * Envelope whose result is a DailyItem wrapping the daily payload type.
 */
package app.weather.api;

public final class DailyResponse<T> extends ApiResponse<DailyItem<T>> {}
