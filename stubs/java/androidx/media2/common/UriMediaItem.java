// Stands in for androidx.media2 (media2-common UriMediaItem), which is not served here. Plain
// stand-in: only the members this app calls, written from its callers.
package androidx.media2.common;

import android.net.Uri;

/**
 * A media item read from a URI.
 */
public class UriMediaItem extends MediaItem {
    private final Uri uri;

    UriMediaItem(Uri uri, MediaMetadata metadata) {
        super(metadata);
        this.uri = uri;
    }

    public static final class Builder {
        private final Uri uri;
        private MediaMetadata metadata;

        public Builder(Uri uri) {
            this.uri = uri;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public UriMediaItem build() {
            return new UriMediaItem(uri, metadata);
        }
    }
}
