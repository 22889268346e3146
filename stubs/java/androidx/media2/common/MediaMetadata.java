// Stands in for androidx.media2 (media2-common MediaMetadata), which is not served here. Plain
// stand-in: only the members this app calls, written from its callers.
package androidx.media2.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value description of a media item (title, ...).
 */
public final class MediaMetadata {
    public static final String METADATA_KEY_TITLE = "android.media.metadata.TITLE";

    private final Map<String, String> values;

    MediaMetadata(Map<String, String> values) {
        this.values = values;
    }

    public static final class Builder {
        private final Map<String, String> values = new HashMap<>();

        public Builder putString(String key, String value) {
            values.put(key, value);
            return this;
        }

        public MediaMetadata build() {
            return new MediaMetadata(new HashMap<>(values));
        }
    }
}
