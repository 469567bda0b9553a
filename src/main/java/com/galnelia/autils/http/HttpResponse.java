/*
 * Mutable holder for status code, status message and body; the empty constructor leaves 0 and
 * nulls.
 */
package com.galnelia.autils.http;

/**
 * HTTP 响应：状态码、状态信息、响应体
 */
public class HttpResponse {

    public int code;
    public String message;
    public String data;

    public HttpResponse() {
    }

    public HttpResponse(int code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
