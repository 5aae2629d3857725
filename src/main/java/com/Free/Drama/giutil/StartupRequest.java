package com.Free.Drama.giutil;

import com.Free.Drama.Callbacks;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;

/**
 * The startup config request of the splash: AppConfig's config request (ban flag, skit update
 * flag, time). The callback runs once the reply has been read; a failed request never calls it.
 */
public class StartupRequest {

    public static void request(final Callbacks.SuccessCallback callback) {
        AppConfig.fetchConfig(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (callback != null) {
                    callback.onSuccess(o);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
