// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): ads are not rebuilt and the real SDK is not served.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry of the ad SDK: init with a config, start, then load ads through the ad manager.
 */
public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager adManager = new TTAdManager();
    private static TTAdConfig adConfig;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        adConfig = config;
    }

    /** Always succeeds; success is posted on the main thread. */
    public static void start(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
