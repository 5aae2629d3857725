package com.Free.Drama.page_ui.home.util;

import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.giutil.ApiConfig;

/**
 * Home state flags shared across screens.
 */
public class HomeDataHelper {
    /** Set when the player is opened from the "welcome back" dialog. */
    public static boolean fromWelcome;

    /** Last withdrawal info reply ({code, message, data}), "" until the first one arrives. */
    public static String cachedExtractInfo = "";

    /**
     * Withdrawal info (balance, tiers and their progress). The cached reply is handed back unless
     * nothing is cached yet or forceServer is true; on a network error the callback's onError runs.
     */
    public static void requestExtractInfo(SimpleCallBack<String> callback, boolean forceServer) {
        if (!forceServer && !cachedExtractInfo.isEmpty()) {
            callback.onSuccess(cachedExtractInfo);
            return;
        }
        RetrofitHttpManager.post(ApiConfig.tixxxUrl).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(com.Free.Drama.common.refit.exception.ApiException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(String result) {
                cachedExtractInfo = result;
                callback.onSuccess(result);
            }
        });
    }
}
