/*
 * Abstract request hooks, generic in the answer type; failures arrive as ApiException, whose
 * message ApiErrorUtils.handle shows as a toast.
 */
package com.Free.Drama.common.refit.callback;

import com.Free.Drama.common.refit.exception.ApiException;

/**
 * 请求回调；onSuccess 收到的是解密后的整个应答 {code, message, data}，code 由调用方判断
 */
public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
