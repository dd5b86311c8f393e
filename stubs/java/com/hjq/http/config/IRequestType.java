// Stand-in for the EasyHttp library (com.hjq.http), which is not available here; written from this app's callers.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestType {
    BodyType getBodyType();
}
