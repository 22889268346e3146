// Stand-in for Pangle's (穿山甲, com.bytedance.sdk.openadsdk) TTAdConfig, which is not served here:
// the SDK settings the app builds for TTAdSdk.init. Only the builder calls the app makes; the values
// are kept and logged, nothing acts on them.
package com.bytedance.sdk.openadsdk;

import java.util.Arrays;

public class TTAdConfig {

    private final String text;

    /**
     * Keeps only this summary text, while the SDK applies each setting.
     */
    TTAdConfig(Builder b) {
        text = "appId=" + b.appId + ", appName=" + b.appName + ", textureView=" + b.useTextureView
                + ", titleBarTheme=" + b.titleBarTheme + ", notify=" + b.allowShowNotify
                + ", lockScreen=" + b.allowShowPageWhenScreenLock + ", debug=" + b.debug
                + ", downloadNetworks=" + Arrays.toString(b.networkTypes)
                + ", multiProcess=" + b.supportMultiProcess + ", location="
                + (b.customController == null || b.customController.isCanUseLocation());
    }

    @Override
    public String toString() {
        return text;
    }

    public static class Builder {
        String appId;
        String appName;
        boolean useTextureView;
        int titleBarTheme;
        boolean allowShowNotify;
        boolean allowShowPageWhenScreenLock;
        boolean debug;
        int[] networkTypes = new int[0];
        boolean supportMultiProcess;
        TTCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder useTextureView(boolean use) {
            this.useTextureView = use;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            this.titleBarTheme = theme;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            this.allowShowNotify = allow;
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            this.allowShowPageWhenScreenLock = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            this.networkTypes = types;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            this.supportMultiProcess = support;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            this.customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
