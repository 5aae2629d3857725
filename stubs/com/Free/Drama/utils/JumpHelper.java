// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/Free/Drama/utils/JumpHelper
// (dialogs issue) as the task page reads it: the pending reward push and its dialog (none shown in this build).
package com.Free.Drama.utils;

import android.content.Context;

public class JumpHelper {
    public static String pendingRewardAction = "";

    public static void showRewardsIfPending(Context mContext, Object roundListener) {
        pendingRewardAction = "";
    }
}
