/*
 * Links the reward dialog to the reward request. onResult asks for the reward of the adapter's
 * cached ad and passes a CashRewardCallback holding this listener; the listener's package-private
 * fields give the later callbacks their context and views. Dismissal does nothing.
 */
package com.torlerel.drama.utils;

import databinding.RewardCashToastBinding;
import Alnevia.TitleViewBinding;

import android.content.Context;
import android.widget.RelativeLayout;

import com.Free.Drama.page_ui.pop.DialogHelper;
import com.Free.Drama.utils.CashRewardHelper;
import com.adkit.core.AdAdapter;

class CashRewardPopListener implements DialogHelper.ResultListener {
    final RewardCashToastBinding binding;
    final Context context;
    final RelativeLayout rlCashAnim;
    final TitleViewBinding titleViewBinding;

    CashRewardPopListener(RewardCashToastBinding binding, Context context, RelativeLayout rlCashAnim, TitleViewBinding titleViewBinding) {
        this.binding = binding;
        this.context = context;
        this.rlCashAnim = rlCashAnim;
        this.titleViewBinding = titleViewBinding;
    }

    @Override
    public void onResult(boolean isForce, AdAdapter adapter) {
        // isForce is sent as 1 or 0, and the request is tagged "push" with two empty strings.
        CashRewardHelper.requestReward(adapter.getCachedAd(), "", "", "push", isForce?1:0, new CashRewardCallback(this));
    }

    @Override
    public void onDismiss() {
    }
}
