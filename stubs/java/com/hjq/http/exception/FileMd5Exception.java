// Stand-in for the EasyHttp library (com.hjq.http), which is not available here; written from this app's callers.
package com.hjq.http.exception;

public class FileMd5Exception extends HttpException {
    public FileMd5Exception(String message) {
        super(message);
    }

    public FileMd5Exception(String message, Throwable cause) {
        super(message, cause);
    }
}
