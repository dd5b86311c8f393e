package com.galrabex.huanji.utils;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 插屏广告: loads the interstitial unit and shows it over the activity.
 * type: 1 the selection summary, 2 the connection check; both use the one saved interstitial unit.
 */
public class ChaPinFactory {
    private final Activity activity;
    private TTAd chapingAd;
    private boolean destroyed;

    public ChaPinFactory(Activity activity, int type) {
        this.activity = activity;
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadFullScreenAd(AdUnitUtils.getAdConfig().getChapingUnit(), new TTAdNative.AdLoadListener() {
            @Override
            public void onAdLoaded(TTAd ad) {
                showAd(ad);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    private void showAd(TTAd ad) {
        if (destroyed) {
            ad.destroy();
            return;
        }
        chapingAd = ad;
        ad.showAd(activity);
    }

    public void destroy() {
        destroyed = true;
        if (chapingAd != null) {
            chapingAd.destroy();
            chapingAd = null;
        }
    }
}
