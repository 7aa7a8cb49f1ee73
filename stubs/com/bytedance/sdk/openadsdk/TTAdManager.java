/*
 * Stand-in for the ad SDK's manager (the ad service is not part of this project). It needs no
 * permission, so it asks for none.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
