/*
 * Adapts a BaseSubscriber stream to a CallBack. Start, completion and error events are forwarded
 * to the callback when one is set. Each item is decrypted with AesUtil before onSuccess receives
 * it. Decryption and cast failures are caught and routed to the error path instead of escaping
 * onNext.
 */
package com.Free.Drama.common.refit.subsciber;

import android.content.Context;

import com.Free.Drama.AesUtil;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.refit.callback.CallBack;
import com.Free.Drama.common.refit.exception.ApiException;

import io.reactivex.annotations.NonNull;

/**
 *  回调观察者
 */
public class CallBackSubsciber<T> extends BaseSubscriber<T> {
    public CallBack<T> mCallBack;

    public CallBackSubsciber(Context context,CallBack<T> callBack) {
        super(context);
        mCallBack = callBack;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mCallBack != null) {
            mCallBack.onStart();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (mCallBack != null) {
            mCallBack.onCompleted();
        }
    }

    @Override
    public void onError(ApiException e) {
        if (mCallBack != null) {
            mCallBack.onError(e);
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        super.onNext(t);
        try {
            if (mCallBack != null) {
                // Each item must be a String; anything else throws ClassCastException, which the
                // catch logs and reports through onError.
                String result = AesUtil.decrypt((String) t, true);
                LogUtils.log("callback111", "result=" + result);
                // The cast to T is unchecked and erased, so the decrypted String reaches onSuccess
                // whatever T is; callers need T to be String.
                mCallBack.onSuccess((T) result);
            }
        } catch (Exception e) {
            LogUtils.log("callback111",e.getMessage());
            // e is a plain Exception, so Java overload resolution picks an onError overload other
            // than the ApiException one above.
            onError(e);
        }
    }
}
