// Stand-in for the EasyHttp library (com.hjq.http), which is not available here; written from this app's callers.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {
    Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Exception;

    Exception requestFail(HttpRequest<?> httpRequest, Exception e);

    Object readCache(HttpRequest<?> httpRequest, Type type, long cacheTime);

    boolean writeCache(HttpRequest<?> httpRequest, Response response, Object result);

    void clearCache();

    Exception downloadFail(HttpRequest<?> httpRequest, Exception e);
}
