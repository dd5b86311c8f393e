package com.galrabex.huanji.http.yichang;

import com.hjq.http.exception.HttpException;

/**
 * The server answered code 1001: the login has expired.
 */
public final class TokenException extends HttpException {
    public TokenException(String message) {
        super(message);
    }
}
