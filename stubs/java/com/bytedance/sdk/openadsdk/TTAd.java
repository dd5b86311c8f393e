// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): ads are not rebuilt and the real SDK is not served.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded ad, blank. Splash and banner ads are a blank view put in a container; interstitial
 * (full-screen) and reward ads are shown over an activity. Showing reports, each posted on the
 * main thread: shown, then the reward (reward ads only), then closed (all but banners).
 * destroy() drops the reports not yet delivered and takes the view out of its container.
 */
public final class TTAd {
    static final int SPLASH = 0;
    static final int BANNER = 1;
    static final int FULL_SCREEN = 2;
    static final int REWARD = 3;

    public interface AdInteractionListener {
        void onAdShow();

        void onRewardVerify();

        void onAdClose();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int kind;
    private AdInteractionListener listener;
    private View adView;

    TTAd(int kind) {
        this.kind = kind;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Splash and banner ads. */
    public void showInContainer(ViewGroup container) {
        adView = new View(container.getContext());
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (kind == BANNER) {
            height = (int) (50 * container.getResources().getDisplayMetrics().density);
        }
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        report();
    }

    /** Interstitial (full-screen) and reward ads. */
    public void showAd(Activity activity) {
        report();
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }

    private void report() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        });
        if (kind == REWARD) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardVerify();
                    }
                }
            });
        }
        if (kind != BANNER) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }
            });
        }
    }
}
