/*
 * Loads the splash ad in its constructor and puts it into the given container once it arrives,
 * passing shown, closed and failed events to the caller. The destroyed flag set by destroy() is
 * checked both when a load fails and when an ad arrives, so a screen that has gone away neither
 * gets onAdFailed nor has a late ad placed in its container. A caller treats onAdClosed and
 * onAdFailed as its two ways to continue.
 */
package com.galrabex.huanji.utils;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 开屏广告: loads the splash unit and shows it in the container at construction.
 * After destroy() no callback arrives.
 */
public class KaipingFactory {

    public interface KaipingAdCallBack {
        void onAdShown();

        void onAdClosed();

        void onAdFailed();
    }

    private final FrameLayout container;
    private final KaipingAdCallBack callBack;
    private TTAd splashAd;
    private boolean destroyed;

    public KaipingFactory(Activity activity, FrameLayout container, KaipingAdCallBack callBack) {
        this.container = container;
        this.callBack = callBack;
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadSplashAd(AdUnitUtils.getAdConfig().getKaipingUnit(), new TTAdNative.AdLoadListener() {
            @Override
            public void onAdLoaded(TTAd ad) {
                showAd(ad);
            }

            @Override
            public void onError(int code, String message) {
                if (!destroyed) {
                    KaipingFactory.this.callBack.onAdFailed();
                }
            }
        });
    }

    private void showAd(TTAd ad) {
        if (destroyed) {
            ad.destroy();
            return;
        }
        splashAd = ad;
        ad.setAdInteractionListener(new TTAd.AdInteractionListener() {
            @Override
            public void onAdShow() {
                callBack.onAdShown();
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onAdClose() {
                callBack.onAdClosed();
            }
        });
        // Clearing the container first leaves the ad as its only child, whatever the layout put
        // there.
        container.removeAllViews();
        ad.showInContainer(container);
    }

    public void destroy() {
        destroyed = true;
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
    }
}
