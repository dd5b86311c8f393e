package com.galrabex.huanji.http.yichang;

import com.galrabex.huanji.http.model.HttpData;
import com.hjq.http.exception.HttpException;

/**
 * The server answered with a code other than 200 or 1001; the answer is kept.
 */
public final class ResultException extends HttpException {
    private final HttpData<?> mHttpData;

    public ResultException(String message, HttpData<?> data) {
        super(message);
        mHttpData = data;
    }

    public HttpData<?> getHttpData() {
        return mHttpData;
    }
}
