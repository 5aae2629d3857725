// TEMPORARY COMPILE SHIM, never to be merged into main: the surface of the in-tree
// com/Free/Drama/utils/JumpHelper (dialogs issue) that SplashActivity and HomeActivity call, until
// that file builds.
package com.Free.Drama.utils;

import android.content.Context;

import databinding.ActivityMainBinding;

public class JumpHelper {
    public static Long pendingPlayId = 0L;
    public static String pendingAction = "";
    public static String pendingRewardAction = "";

    public static void loadContinueFeed(Context mContext) {}

    public static void handlePendingAction(Context mContext, ActivityMainBinding binding, Norvonix.HistoryDao.HistoryItem continueWatchInfo) {}

    public static void showRewardsIfPending(Context mContext, Object roundListener) {}

    public static void loadNotificationPlay(Context mContext) {}
}
