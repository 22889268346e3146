// Stand-in for Pangle's TTImage (com.bytedance.sdk.openadsdk), which is not served here: one image
// of an ad, by its URL.
package com.bytedance.sdk.openadsdk;

public class TTImage {

    private final String imageUrl;

    TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
