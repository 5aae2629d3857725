/*
 * Observer base that funnels every stream error into the abstract onError(ApiException), and holds
 * the Context only through a WeakReference so a pending request does not keep it reachable;
 * onStart, onNext and onComplete do nothing unless a subclass overrides them.
 */
package com.Free.Drama.common.refit.subsciber;

import android.content.Context;

import com.Free.Drama.common.refit.exception.ApiException;

import java.lang.ref.WeakReference;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * 观察者基类：把任何错误转成 ApiException（HTTP 状态码及说明，网络错误为 -1）
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {
    protected WeakReference<Context> contextWeakReference;

    public BaseSubscriber(Context context) {
        contextWeakReference = new WeakReference<>(context);
    }

    @Override
    protected void onStart() {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        // The order of the checks matters: an ApiException passes through unchanged, an
        // HttpException gives its status code, and anything else becomes code -1, where
        // String.valueOf turns a missing message into "null".
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            onError(new ApiException(httpException.code(), httpException.message(), e));
        } else {
            onError(new ApiException(-1, String.valueOf(e.getMessage()), e));
        }
    }

    public abstract void onError(ApiException e);
}
