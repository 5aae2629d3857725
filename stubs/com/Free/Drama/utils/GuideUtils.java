// TEMPORARY COMPILE SHIM, never to be merged into main: the members of the in-tree
// com/Free/Drama/utils/GuideUtils that the discover page calls, while GuideUtils waits on the
// NewbieGuide stand-in; here no guide is shown.
package com.Free.Drama.utils;

import android.app.Activity;
import android.content.Context;

import com.Free.Drama.common.refit.callback.SimpleCallBack;

import databinding.Guide5RlBinding;

public class GuideUtils {
    public static void showGuide1(final Activity mActivity, final SimpleCallBack simpleCallBack) {
    }

    public static void showCoinWithGuide(final Activity mActivity, final SimpleCallBack simpleCallBack) {
    }

    public static void showCanWithdrawGuide(final Activity mActivity, final int extractId) {
    }

    public static void showWithGuide(final Context mContext, final Guide5RlBinding binding, final int type, final int nextValue, final SimpleCallBack simpleCallBack) {
    }
}
