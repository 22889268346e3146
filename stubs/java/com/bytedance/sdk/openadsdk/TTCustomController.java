// Stand-in for Pangle's TTCustomController (com.bytedance.sdk.openadsdk), which is not served here:
// the app overrides it to tell the SDK which device data it may use.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

    public boolean isCanUseLocation() {
        return true;
    }
}
