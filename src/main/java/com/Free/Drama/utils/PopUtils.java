package com.Free.Drama.utils;

import android.content.Context;

import com.Free.Drama.page_ui.pop.CashRewardPop;

/**
 * Shows the app's small pops.
 */
public class PopUtils {

    public static CashRewardPop showCashRewardPop(Context context, CashRewardPop.OnPopListener listener) {
        CashRewardPop pop = new CashRewardPop(context, listener);
        pop.show();
        return pop;
    }
}
