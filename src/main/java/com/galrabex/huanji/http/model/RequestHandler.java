/*
 * Supplies the app's policy to the request library. requestSuccess converts an HTTP response into
 * whatever type the caller asked for and unwraps HttpData envelopes by their code. requestFail and
 * downloadFail turn low-level failures into library exceptions with user-facing messages.
 * readCache, writeCache and clearCache keep results as JSON strings in the MMKV store from
 * HttpCacheManager, with one key per request.
 */
package com.galrabex.huanji.http.model;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.FileMd5Exception;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.NullBodyException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.request.HttpRequest;
import com.galrabex.huanji.http.yichang.ResultException;
import com.galrabex.huanji.http.yichang.TokenException;

import json.JsonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RequestHandler implements IRequestHandler {
    /**
     * Used only to reach the connectivity service when a host lookup fails.
     */
    private final Application mApplication;

    public RequestHandler(Application application) {
        this.mApplication = application;
    }

   

    @Override
    @NonNull
    public Exception requestFail(@NonNull HttpRequest<?> httpRequest, @NonNull Exception e) {
        // The branch order matters: SocketTimeoutException and UnknownHostException are
        // IOExceptions, so testing IOException first would report timeouts and lookup failures as
        // interrupted requests; exceptions already of the library's HttpException type pass
        // through unchanged.
        if (e instanceof HttpException) {
            // 进行 Token 过期的判断
            if (e instanceof TokenException) {
            }
            return e;
        } else if (e instanceof SocketTimeoutException) {
            return new TimeoutException("服务器请求超时，请稍后再试", e);
        } else if (e instanceof UnknownHostException) {
            // A failed host lookup while a network is connected points at the server, so it
            // becomes a ServerException; with no active network getActiveNetworkInfo returns null,
            // and it becomes a NetworkException.
            ConnectivityManager cm = (ConnectivityManager) this.mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return new ServerException("服务器连接异常，请稍后再试", e);
            }
            return new NetworkException("请求失败，请检查网络设置", e);
        } else if (e instanceof IOException) {
            return new CancelException("请求被中断，请重试", e);
        } else {
            // Anything else is wrapped with its own message, and the original is kept as the
            // cause.
            return new HttpException(e.getMessage(), e);
        }
    }

    @Override
    @NonNull
    public Object requestSuccess(@NonNull HttpRequest<?> httpRequest, @NonNull Response response, @NonNull Type type) throws Exception {
        // A raw Response is returned before the status check, so callers who ask for it also get
        // non-2xx replies; every other type gets a ResponseException on a failed status.
        if (Response.class.equals(type)) {
            return response;
        } else if (!response.isSuccessful()) {
            throw new ResponseException(String.format("服务器响应异常，请稍后再试，响应码：%d，响应信息：%s", response.code(), response.message()), response);
        } else if (Headers.class.equals(type)) {
            return response.headers();
        } else {
            ResponseBody body = response.body();
            if (body == null) {
                throw new NullBodyException("服务器数据返回异常，请稍后再试");
            } else if (ResponseBody.class.equals(type)) {
                return body;
            } else if (type instanceof GenericArrayType) {
                Type itemType = ((GenericArrayType) type).getGenericComponentType();
                if (Byte.TYPE.equals(itemType)) {
                    return body.bytes();
                }
            }

            if (InputStream.class.equals(type)) {
                // The stream is handed back unread; the body is not consumed here.
                return body.byteStream();
            } else if (Bitmap.class.equals(type)) {
                // decodeStream returns null when the bytes are not a decodable image.
                return BitmapFactory.decodeStream(body.byteStream());
            } else {
                try {
                    // The body can be read as a string only once, so this one text is reused for
                    // logging, for the String result and for Gson parsing.
                    String text = body.string();

                    EasyLog.printJson(httpRequest, text);
                    if (String.class.equals(type)) {
                        return text;
                    }

                    Object data;
                    try {
                        // Gson returns null for an empty body, so an empty reply reaches the
                        // caller as null rather than as an error.
                        data = JsonUtils.getGson().fromJson(text, type);
                    } catch (JsonSyntaxException e) {
                        throw new DataException("数据解析异常，请稍后", e);
                    }

                    if (data instanceof HttpData) {
                        ((HttpData) data).setHeaders(response.headers());
                        if (((HttpData<?>) data).isSuccess()) {
                            return data;
                        } else if (((HttpData<?>) data).isTokenExpired()) {
                            throw new TokenException("登录失效，请重新登录");
                        }else {
                            throw new ResultException(((HttpData<?>) data).getMessage(), (HttpData) data);
                        }
                    } else {
                        return data;
                    }
                } catch (IOException e) {
                    // A failure while reading the body is reported as a parse failure as well.
                    throw new DataException("数据解析异常，请稍后", e);
                }
            }
        }
    }

    @Override
    @Nullable
    public Object readCache(@NonNull HttpRequest<?> httpRequest, @NonNull Type type, long l) {
        String cacheKey = HttpCacheManager.generateCacheKey(httpRequest);
        String cacheValue = HttpCacheManager.getMmkv().getString(cacheKey, null);
        // Stored values that are empty or just {} count as a miss and give null.
        if (cacheValue != null && !"".equals(cacheValue) && !"{}".equals(cacheValue)) {
            EasyLog.printLog(httpRequest, "----- readCache cacheKey -----");
            EasyLog.printJson(httpRequest, cacheKey);
            EasyLog.printLog(httpRequest, "----- readCache cacheValue -----");
            EasyLog.printJson(httpRequest, cacheValue);
            return JsonUtils.getGson().fromJson(cacheValue, type);
        } else {
            return null;
        }
    }

    @Override
    public boolean writeCache(@NonNull HttpRequest<?> httpRequest, @NonNull Response response, @NonNull Object o) {
        String cacheKey = HttpCacheManager.generateCacheKey(httpRequest);
        // The result is stored as Gson JSON under the same per-request key that readCache uses; an
        // empty or {} serialisation is not written and returns false, otherwise the commit result
        // is returned.
        String cacheValue = JsonUtils.getGson().toJson(o);
        if (cacheValue != null && !"".equals(cacheValue) && !"{}".equals(cacheValue)) {
            EasyLog.printLog(httpRequest, "----- writeCache cacheKey -----");
            EasyLog.printJson(httpRequest, cacheKey);
            EasyLog.printLog(httpRequest, "----- writeCache cacheValue -----");
            EasyLog.printJson(httpRequest, cacheValue);
            return HttpCacheManager.getMmkv().putString(cacheKey, cacheValue).commit();
        } else {
            return false;
        }
    }

    @Override
    public void clearCache() {
        // Clears the in-memory layer and then every stored entry in this MMKV instance, not only
        // the entries of one request.
        HttpCacheManager.getMmkv().clearMemoryCache();
        HttpCacheManager.getMmkv().clearAll();
    }

    @Override
    @NonNull
    public Exception downloadFail(@NonNull HttpRequest<?> httpRequest, @NonNull Exception e) {
        // Download failures of these three types get fixed user-facing messages, with the
        // ResponseException message rebuilt from the response code and message; anything else goes
        // through requestFail and gets the same mapping as ordinary requests.
        if (e instanceof ResponseException) {
            ResponseException responseException = (ResponseException) e;
            Response response = responseException.getResponse();
            responseException.setMessage(String.format("服务器响应异常，请稍后再试，响应码：%d，响应信息：%s", response.code(), response.message()));
            return responseException;
        } else if (e instanceof NullBodyException) {
            NullBodyException nullBodyException = (NullBodyException) e;
            nullBodyException.setMessage("服务器数据返回异常，请稍后再试");
            return nullBodyException;
        } else if (e instanceof FileMd5Exception) {
            FileMd5Exception fileMd5Exception = (FileMd5Exception) e;
            fileMd5Exception.setMessage("下载失败，文件 md5 校验失败");
            return fileMd5Exception;
        } else {
            return this.requestFail(httpRequest, e);
        }
    }
}
