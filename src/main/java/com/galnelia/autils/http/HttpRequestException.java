/*
 * Checked exception for HTTP request failures, built from a message, a cause, or both.
 */
package com.galnelia.autils.http;

/**
 * HTTP 请求异常
 */
public class HttpRequestException extends Exception {

    public HttpRequestException(String message) {
        super(message);
    }

    public HttpRequestException(Throwable cause) {
        super(cause);
    }

    public HttpRequestException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * 原因信息：有 cause 时取 cause 的信息，否则取本异常的信息
     */
    public String getCauseMessage() {
        // The cause-only constructor sets the message to cause.toString(), so taking the cause's
        // own message avoids the class-name prefix.
        Throwable cause = getCause();
        return cause != null ? cause.getMessage() : getMessage();
    }
}
