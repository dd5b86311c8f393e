// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): ads are not rebuilt and the real SDK is not served.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Creates the loader that loads ads by code id.
 */
public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
