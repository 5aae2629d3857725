// TEMPORARY COMPILE SHIM, never to be merged into main: the surface of the in-tree
// com/Free/Drama/utils/GuideUtils (dialogs issue) that HomeActivity calls, until that file builds.
package com.Free.Drama.utils;

import android.content.Context;

import databinding.ActivityMainBinding;
import android.app.Activity;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import databinding.Guide5RlBinding;

public class GuideUtils {
    public static Object choiceSkit;

    public static void onMainBinding(ActivityMainBinding mainBinding) {}

    public static void initBinding(Context mContext, ActivityMainBinding binding) {}

    public static void showGuide1(final Activity mActivity, final SimpleCallBack simpleCallBack) {
    }

    public static void showCoinWithGuide(final Activity mActivity, final SimpleCallBack simpleCallBack) {
    }

    public static void showCanWithdrawGuide(final Activity mActivity, final int extractId) {
    }

    public static void showWithGuide(final Context mContext, final Guide5RlBinding binding, final int type, final int nextValue, final SimpleCallBack simpleCallBack) {
    }
}
