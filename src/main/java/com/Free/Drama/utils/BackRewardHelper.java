package com.Free.Drama.utils;

import android.app.Activity;
import android.app.Dialog;

import com.Free.Drama.common.refit.callback.SimpleCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * What leaving a drama page or moving between its episodes brings: ForceAdHelper answers true or
 * the forced ad's reward, on the way back after the feed-recommendation dialog. Keeps the last
 * episode watched of each drama.
 */
public class BackRewardHelper {
    /** The dialog shown on the way back, while it is up. */
    public static Dialog backDialog;
    /** Length of the episode playing, in ms. */
    public static long videoDurationMs;
    private static final Map<String, Integer> lastIndexes = new HashMap<>();
    private static boolean checking;

    public static void recordIndex(String playId, int index) {
        lastIndexes.put(playId, index);
    }

    public static int getIndex(String playId) {
        Integer index = lastIndexes.get(playId);
        return index == null ? 0 : index;
    }

    public static void resetState() {
        checking = false;
    }

    public static void checkBackReward(Activity activity, boolean isBack, SimpleCallBack callBack) {
        if (checking) {
            return;
        }
        checking = true;
        ForceAdHelper.checkForce(activity, isBack, new SimpleCallBack() {
            @Override
            public void onSuccess(Object o) {
                checking = false;
                backDialog = ForceAdHelper.dialog;
                callBack.onSuccess(o);
            }

            @Override
            public void onError(com.Free.Drama.common.refit.exception.ApiException e) {
                checking = false;
                callBack.onError(e);
            }
        });
    }

    public static void release() {
        if (backDialog != null && backDialog.isShowing()) {
            backDialog.dismiss();
        }
        backDialog = null;
    }
}
