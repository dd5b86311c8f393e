package com.galrabex.huanji.utils;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Banner广告: loads the banner unit into the container; destroy() removes it.
 * type: 0 the home pages, 1 the connect and transfer pages; both use the one saved banner unit.
 */
public class BannerFactory {
    private final FrameLayout container;
    private TTAd bannerAd;
    private boolean destroyed;

    public BannerFactory(Activity activity, FrameLayout container, int type) {
        this.container = container;
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadBannerAd(AdUnitUtils.getAdConfig().getBannerUnit(), new TTAdNative.AdLoadListener() {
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
        bannerAd = ad;
        container.removeAllViews();
        ad.showInContainer(container);
    }

    public void destroy() {
        destroyed = true;
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }
}
