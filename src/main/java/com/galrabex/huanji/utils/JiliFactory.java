/*
 * Loads a rewarded ad as soon as it is constructed and shows it over the activity once it arrives,
 * passing reward and close on to the caller's callback. A destroyed flag, shared by the load
 * listener and showAd, keeps an ad that arrives late from being shown. A load error is reported as
 * a dismiss, so the caller moves on without a reward.
 */
package com.galrabex.huanji.utils;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 激励广告: loads the reward unit and shows it over the activity.
 * type: 0 the selection summary, 1 the connection check; both use the one saved reward unit.
 * After destroy() no callback arrives.
 */
public class JiliFactory {

    public interface JiLiAdCallBack {
        void onRewardVerify();

        void onAdDismiss();
    }

    private final Activity activity;
    private final JiLiAdCallBack callBack;
    private TTAd rewardAd;
    private boolean destroyed;

    public JiliFactory(Activity activity, int type, JiLiAdCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadRewardAd(AdUnitUtils.getAdConfig().getJiliUnit(), new TTAdNative.AdLoadListener() {
            @Override
            public void onAdLoaded(TTAd ad) {
                showAd(ad);
            }

            @Override
            public void onError(int code, String message) {
                if (!destroyed) {
                    JiliFactory.this.callBack.onAdDismiss();
                }
            }
        });
    }

    private void showAd(TTAd ad) {
        // destroy() can run before the load finishes; the late ad is then released instead of
        // being shown or kept.
        if (destroyed) {
            ad.destroy();
            return;
        }
        rewardAd = ad;
        ad.setAdInteractionListener(new TTAd.AdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onRewardVerify() {
                // Reward and close arrive separately: a caller that acts on onAdDismiss should
                // check whether onRewardVerify came first.
                callBack.onRewardVerify();
            }

            @Override
            public void onAdClose() {
                callBack.onAdDismiss();
            }
        });
        ad.showAd(activity);
    }

    public void destroy() {
        destroyed = true;
        if (rewardAd != null) {
            rewardAd.destroy();
            rewardAd = null;
        }
    }
}
