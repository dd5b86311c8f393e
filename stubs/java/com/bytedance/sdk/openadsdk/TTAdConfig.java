// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): ads are not rebuilt and the real SDK is not served.
package com.bytedance.sdk.openadsdk;

/**
 * The SDK's start-up configuration: the app id and app name given to TTAdSdk.init.
 */
public final class TTAdConfig {
    private final String appId;
    private final String appName;

    public TTAdConfig(String appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }
}
