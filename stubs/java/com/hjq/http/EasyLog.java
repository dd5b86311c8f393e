// Stand-in for the EasyHttp library (com.hjq.http), which is not available here; written from this app's callers.
package com.hjq.http;

import android.util.Log;

import com.hjq.http.request.HttpRequest;

public final class EasyLog {
    private static final String TAG = "EasyHttp";

    private static boolean enabled() {
        EasyConfig config = EasyConfig.getInstance();
        return config != null && config.isLogEnabled();
    }

    public static void printJson(HttpRequest<?> request, String json) {
        if (enabled()) {
            Log.d(TAG, String.valueOf(json));
        }
    }

    public static void printLog(HttpRequest<?> request, String log) {
        if (enabled()) {
            Log.d(TAG, String.valueOf(log));
        }
    }
}
