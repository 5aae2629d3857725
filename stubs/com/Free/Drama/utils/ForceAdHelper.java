// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/Free/Drama/utils/ForceAdHelper
// (the start helper's) as the player calls it: no force ad and no feed dialog; the callback gets true.
package com.Free.Drama.utils;

import android.app.Activity;
import android.app.Dialog;

import com.Free.Drama.common.refit.callback.SimpleCallBack;

public class ForceAdHelper {
    public static Dialog dialog;

    public static void checkForce(final Activity activity, boolean isNeedPd, final SimpleCallBack callBack) {
        if (callBack != null) callBack.onSuccess(true);
    }
}
