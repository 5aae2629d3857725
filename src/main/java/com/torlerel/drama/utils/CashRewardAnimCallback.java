/*
 * Runs the coin animation once the reward amount is known. Only onStart does work: it spawns cash
 * icons and shows the amount in the pop listener's views, which it reaches through the
 * CashRewardCallback it was built from.
 */
package com.torlerel.drama.utils;

import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.utils.CashRewardHelper;

class CashRewardAnimCallback extends SimpleCallBack {
    private final CashRewardCallback parent;
    private final Integer cashReward;

    CashRewardAnimCallback(CashRewardCallback parent, Integer cashReward) {
        this.parent = parent;
        this.cashReward = cashReward;
    }

    @Override
    public void onStart() {
        // 需要访问外部类实例（parent.parent是PopListener）
        CashRewardHelper.spawnCashIcons(parent.parent.context, parent.parent.binding.ivChIcon, parent.parent.rlCashAnim, 1, 1, false);
        // cashReward must be non-null, because intValue() is called on it.
        CashRewardHelper.showCashFromBinding(parent.parent.context, parent.parent.rlCashAnim, parent.parent.titleViewBinding, 1, 1, cashReward.intValue(), 1, true);
    }

    @Override
    public void onSuccess(Object o) {}

    @Override
    public void onError(ApiException e) {}
}
