// TEMPORARY COMPILE SHIM, never to be merged into main: the surface of the in-tree
// com/Free/Drama/utils/GuideUtils (dialogs issue) that HomeActivity calls, until that file builds.
package com.Free.Drama.utils;

import android.content.Context;

import databinding.ActivityMainBinding;

public class GuideUtils {
    public static Object choiceSkit;

    public static void onMainBinding(ActivityMainBinding mainBinding) {}

    public static void initBinding(Context mContext, ActivityMainBinding binding) {}
}
