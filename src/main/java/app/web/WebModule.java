/*
 * Empty class whose only member is the shared instance constant it gets from SharedInstances.
 */
package app.web;

public final class WebModule implements SharedInstances {
}
