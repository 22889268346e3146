/*
 * Envelope whose result is a RealtimeItem wrapping the realtime payload type.
 */
package app.weather.api;

public final class RealtimeResponse<T> extends ApiResponse<RealtimeItem<T>> {}
