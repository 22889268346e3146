// Stand-in for Pangle's AdSlot (com.bytedance.sdk.openadsdk), which is not served here: one ad
// request (slot code id, accepted image size, count, ...), built with the builder calls the app
// makes.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    /**
     * The fields are package-private with no getters, unlike Pangle's AdSlot, which exposes its
     * values through getters such as getCodeId. Only classes in this package, such as StubFeedAd,
     * read them.
     */
    final String codeId;
    final boolean supportDeepLink;
    final int imageWidth;
    final int imageHeight;
    final int adCount;
    final int nativeAdType;
    final int orientation;
    final String rewardName;
    final int rewardAmount;
    final String userId;

    AdSlot(Builder b) {
        codeId = b.codeId;
        supportDeepLink = b.supportDeepLink;
        imageWidth = b.imageWidth;
        imageHeight = b.imageHeight;
        adCount = b.adCount;
        nativeAdType = b.nativeAdType;
        orientation = b.orientation;
        rewardName = b.rewardName;
        rewardAmount = b.rewardAmount;
        userId = b.userId;
    }

    @Override
    public String toString() {
        return "AdSlot(code=" + codeId + ", image=" + imageWidth + "x" + imageHeight + ", count="
                + adCount + ")";
    }

    public static class Builder {
        String codeId;
        boolean supportDeepLink;
        int imageWidth;
        int imageHeight;
        int adCount = 1;
        int nativeAdType;
        int orientation;
        String rewardName;
        int rewardAmount;
        String userId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            this.supportDeepLink = support;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imageWidth = width;
            this.imageHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            this.adCount = count;
            return this;
        }

        public Builder setNativeAdType(int type) {
            this.nativeAdType = type;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setRewardName(String name) {
            this.rewardName = name;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            this.rewardAmount = amount;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
