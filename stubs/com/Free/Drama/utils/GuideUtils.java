// TEMPORARY COMPILE SHIM, never to be merged into main: the guide members the player screens call on
// the in-tree com/Free/Drama/utils/GuideUtils (another helper's), under their in-tree names: no guide shows; the callback is
// told at once that the guide is done.
package com.Free.Drama.utils;

import android.app.Activity;
import android.content.Context;

import com.Free.Drama.common.refit.callback.SimpleCallBack;

import databinding.Guide5RlBinding;

public class GuideUtils {
    public static void showWithGuide(Context context, Guide5RlBinding binding, int type, int nextValue, SimpleCallBack callBack) {
        if (callBack != null) callBack.onSuccess(true);
    }

    public static void showCanWithdrawGuide(Activity activity, int extractId) {
    }

    public static void showCoinWithGuide(Activity activity, SimpleCallBack callBack) {
        if (callBack != null) callBack.onSuccess(true);
    }
}
