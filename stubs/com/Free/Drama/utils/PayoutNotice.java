// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/Free/Drama/utils/PayoutNotice
// (dialogs issue) as the withdraw page calls it: the payout notice popup is never due in this build.
package com.Free.Drama.utils;

import android.content.Context;

public class PayoutNotice {
    public static boolean shouldShowNotice() {
        return false;
    }

    public static void showWithdrawNotice(Context mContext) {
    }
}
