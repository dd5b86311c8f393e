// Stand-in for the EasyHttp library (com.hjq.http), which is not available here; written from this app's callers.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import okhttp3.Request;

/** A GET request: no body. */
public final class GetRequest extends HttpRequest<GetRequest> {
    public GetRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected Request createRequest(String url) {
        return new Request.Builder().url(url).get().build();
    }
}
