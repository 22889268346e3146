// Stands in for androidx.media2 (media2-common MediaItem), which is not served here. Plain
// stand-in: only the members this app calls, written from its callers.
package androidx.media2.common;

/**
 * One piece of media a player can be given, with its metadata.
 */
public class MediaItem {
    private final MediaMetadata metadata;

    MediaItem(MediaMetadata metadata) {
        this.metadata = metadata;
    }
}
