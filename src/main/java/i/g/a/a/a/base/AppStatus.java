/*
 * Marker type with no members; BaseApp keeps a StatusTracker under it and passes it into
 * AppModule.
 */
package i.g.a.a.a.base;

public interface AppStatus {
}
