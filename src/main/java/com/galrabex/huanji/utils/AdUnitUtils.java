package com.galrabex.huanji.utils;

import android.text.TextUtils;

import json.JsonUtils;
import com.galrabex.huanji.model.AdConfigInfo;

/**
 * Keeps the ad units as JSON in the common cache.
 */
public class AdUnitUtils {
    private static final String KEY_AD_CONFIG = "ad_config_info";

    public static void saveAdConfig(AdConfigInfo adConfigInfo) {
        CommonDataCacheUtils.writeString(KEY_AD_CONFIG, JsonUtils.getGson().toJson(adConfigInfo));
    }

    /** The saved units, or an empty config when none were saved. */
    public static AdConfigInfo getAdConfig() {
        String json = CommonDataCacheUtils.getString(KEY_AD_CONFIG, "");
        AdConfigInfo adConfigInfo = null;
        if (!TextUtils.isEmpty(json)) {
            adConfigInfo = JsonUtils.getGson().fromJson(json, AdConfigInfo.class);
        }
        return adConfigInfo == null ? new AdConfigInfo() : adConfigInfo;
    }
}
