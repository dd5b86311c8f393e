package com.galrabex.huanji.http.yichang;

import com.galrabex.huanji.http.model.HttpData;
import com.hjq.http.exception.HttpException;

/**
 * The server answered with a code other than 200 or 1001; the message is the server's.
 */
public final class ResultException extends HttpException {

    public ResultException(String message, HttpData<?> data) {
        super(message);
    }
}
