package com.galrabex.huanji.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.galrabex.huanji.R;

/**
 * Init and start of the ad SDK.
 */
public class GuangGaoManagerHolder {

    // The app id is the saved csjID unit.
    public static void initConfig(Context context) {
        TTAdSdk.init(context, new TTAdConfig(AdUnitUtils.getAdConfig().getAdId(),
                context.getString(R.string.app_name)));
    }

    public static void startSdk(Context context, TTAdSdk.Callback callback) {
        TTAdSdk.start(callback);
    }
}
