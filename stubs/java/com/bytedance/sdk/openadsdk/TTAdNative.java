// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): ads are not rebuilt and the real SDK is not served.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Loads ads by code id. Every load delivers a blank ad, posted on the main thread (never inside
 * the load call). The real SDK reports a failed load through onError.
 */
public final class TTAdNative {

    public interface AdLoadListener {
        void onAdLoaded(TTAd ad);

        void onError(int code, String message);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    public void loadSplashAd(String codeId, AdLoadListener listener) {
        load(TTAd.SPLASH, listener);
    }

    public void loadBannerAd(String codeId, AdLoadListener listener) {
        load(TTAd.BANNER, listener);
    }

    public void loadFullScreenAd(String codeId, AdLoadListener listener) {
        load(TTAd.FULL_SCREEN, listener);
    }

    public void loadRewardAd(String codeId, AdLoadListener listener) {
        load(TTAd.REWARD, listener);
    }

    private void load(final int kind, final AdLoadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(new TTAd(kind));
            }
        });
    }
}
