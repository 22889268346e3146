// Stand-in for GDT's VideoOption (com.qq.e.ads.cfg), which is not served here: how a video ad
// plays. The stand-in ads have no video, so the options are only kept.
package com.qq.e.ads.cfg;

public class VideoOption {

    final boolean autoPlayMuted;
    final int autoPlayPolicy;

    VideoOption(Builder b) {
        autoPlayMuted = b.autoPlayMuted;
        autoPlayPolicy = b.autoPlayPolicy;
    }

    public static class Builder {
        boolean autoPlayMuted = true;
        int autoPlayPolicy;

        public Builder setAutoPlayMuted(boolean muted) {
            this.autoPlayMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            this.autoPlayPolicy = policy;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
