// Stand-in for the EasyHttp library (com.hjq.http), which is not available here; written from this app's callers.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST request: the API object's own instance fields (nulls left out) make the body, as a form
 * or, when the API says BodyType.JSON, as a JSON object.
 */
public final class PostRequest extends HttpRequest<PostRequest> {
    public PostRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Request createRequest(String url) {
        IRequestApi api = getRequestApi();
        Map<String, Object> params = new LinkedHashMap<>();
        for (Field field : api.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            try {
                Object value = field.get(api);
                if (value != null) {
                    params.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        RequestBody body;
        if (api instanceof IRequestType && ((IRequestType) api).getBodyType() == BodyType.JSON) {
            body = RequestBody.create(new Gson().toJson(params), MediaType.get("application/json; charset=utf-8"));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }
}
