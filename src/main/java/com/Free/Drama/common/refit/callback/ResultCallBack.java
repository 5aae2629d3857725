package com.Free.Drama.common.refit.callback;

import com.Free.Drama.common.refit.exception.ApiException;

/**
 * The callback base whose onSuccess and onError do nothing, so a caller overrides only what it
 * needs and may call super (named ResultCallback, RequestCallback, HttpCallback,
 * ApiCallbacks.SimpleCallback by the callers).
 */
public class ResultCallBack<T> extends SimpleCallBack<T> {
    @Override
    public void onError(ApiException e) {
    }

    @Override
    public void onSuccess(T t) {
    }
}
