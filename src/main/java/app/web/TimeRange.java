/*
 * Mutable holder for a start and end time in milliseconds.
 */
package app.web;

public final class TimeRange {

    public long startMillis;

    public long endMillis;
}
