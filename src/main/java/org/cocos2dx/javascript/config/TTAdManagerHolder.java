/*
 * Returns TTAdSdk's manager on every call, with no caching or setup of its own.
 */
package org.cocos2dx.javascript.config;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Gives the ad SDK's manager.
 */
public class TTAdManagerHolder {
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
