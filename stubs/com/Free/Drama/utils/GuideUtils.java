// TEMPORARY COMPILE SHIM, never to be merged into main: the guide calls the player screens make on
// the in-tree com/Free/Drama/utils/GuideUtils (another helper's): no guide shows; the callback is
// told at once that the guide is done.
package com.Free.Drama.utils;

import android.app.Activity;
import android.content.Context;

import com.Free.Drama.common.refit.callback.SimpleCallBack;

import databinding.Guide5RlBinding;

public class GuideUtils {
    public static void showGuide(Context context, Guide5RlBinding binding, int type, int from, SimpleCallBack callBack) {
        if (callBack != null) callBack.onSuccess(true);
    }

    public static void startQuickTurn(Activity activity, int rewardId) {
    }

    public static void showCoinGuide(Activity activity, SimpleCallBack callBack) {
        if (callBack != null) callBack.onSuccess(true);
    }
}
