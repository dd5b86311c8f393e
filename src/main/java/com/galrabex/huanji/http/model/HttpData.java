/*
 * Server response envelope that Gson fills from JSON: code 200 means success and 1001 an expired
 * login, RequestHandler attaches the HTTP headers after parsing, and getMessage never returns
 * null.
 */
package com.galrabex.huanji.http.model;

import okhttp3.Headers;

public class HttpData<T> {
    private int code;
    private T data;
    private String message;
    private Headers headers;

    public int getCode(){
        return this.code;
    }

    public T getData(){
        return this.data;
    }

    public String getMessage(){
        return this.message == null ? "" : this.message;
    }

    public boolean isSuccess(){
        return this.code == 200;
    }

    public boolean isTokenExpired(){
        return this.code == 1001;
    }

    public void setHeaders(Headers headers){
        this.headers = headers;
    }
}
