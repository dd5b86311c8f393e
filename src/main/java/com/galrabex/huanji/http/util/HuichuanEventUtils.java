/*
 * Sends one ad report per call: reportEvent fills an AdReportApi with the stored local_oaid, the
 * ad type, the priority type and the ecpm, and posts it through EasyHttp tied to the application
 * lifecycle. Results are only logged, so callers get no answer and a failure is not retried.
 */
package com.galrabex.huanji.http.util;

import android.util.Log;

import com.galrabex.huanji.http.jieko.AdReportApi;
import com.galrabex.huanji.http.model.HttpData;
import com.galrabex.huanji.utils.CommonDataCacheUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

/**
 * Reports ad events to the backend (AdReportApi).
 */
public final class HuichuanEventUtils {
    /** Priority type of a report that carries no ad data. */
    public static final int INVALIDDATA = 0;

    /**
     * Private so the class holds only static methods and is never instantiated.
     */
    private HuichuanEventUtils() {
    }

    public static void reportEvent(int adType, int priorityType, String ecpm) {
        AdReportApi api = new AdReportApi();
        // An oaid that has not been stored yet is sent as an empty string.
        api.setOaid(CommonDataCacheUtils.getString("local_oaid", ""));
        api.setAdType(adType);
        api.setPriorityType(priorityType);
        api.setAdEcpm(ecpm);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(api)
                .request(new OnHttpListener<HttpData<Boolean>>() {
                    @Override
                    public void onSucceed(HttpData<Boolean> result) {
                        Log.e("111111", "reportEvent success");
                    }

                    @Override
                    public void onFail(Exception e) {
                        Log.e("111111", "reportEvent Exception=" + e.getMessage());
                    }
                });
    }
}
