package com.galrabex.huanji.http.model;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.request.HttpRequest;
import com.tencent.mmkv.MMKV;

import json.JsonUtils;

/**
 * Where RequestHandler keeps cached answers: a MMKV of its own, keyed by the request api.
 */
public final class HttpCacheManager {
    private HttpCacheManager() {
    }

    public static MMKV getMmkv() {
        return MMKV.mmkvWithID("http_cache_model");
    }

    /**
     * The api's class, its path and its fields as JSON.
     */
    public static String generateCacheKey(HttpRequest<?> httpRequest) {
        IRequestApi requestApi = httpRequest.getRequestApi();
        return requestApi.getClass().getName() + "\n" + requestApi.getApi() + "\n"
                + JsonUtils.getGson().toJson(requestApi);
    }
}
