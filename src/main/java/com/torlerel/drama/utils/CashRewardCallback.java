/*
 * Handles the reward request result. On success it writes the amount into the toast, then shows
 * the toast with an animation callback that reuses this object to reach the listener's views;
 * errors are ignored.
 */
package com.torlerel.drama.utils;

import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.page_ui.home.entry.CashRewardBean;
import com.Free.Drama.utils.CashRewardHelper;

class CashRewardCallback extends SimpleCallBack {
    final CashRewardPopListener parent;

    CashRewardCallback(CashRewardPopListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        // The result must be a CashRewardBean.DataDTO with a non-null cash reward, or the cast or
        // intValue() throws.
        CashRewardBean.DataDTO dataDTO = (CashRewardBean.DataDTO)o;
        Integer cashReward = dataDTO.getCashReward();
        parent.binding.tvToastCh.setText("+" + FormatUtils.formatMoney(cashReward.intValue()));

        CashRewardHelper.showAndAutoHide(parent.context, parent.binding.getRoot(), new CashRewardAnimCallback(this, cashReward));
    }

    @Override
    public void onError(ApiException e) {}
}
