/*
 * Wraps a failed request's code with its message and cause; BaseSubscriber fills it with the HTTP
 * status or with -1.
 */
package com.Free.Drama.common.refit.exception;

/**
 * 请求失败：HTTP 状态码或网络错误（-1）及其说明
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
