package com.torlerel.drama.utils;

import databinding.RewardCashToastBinding;
import Alnevia.TitleViewBinding;

import android.content.Context;
import android.widget.RelativeLayout;

import com.Free.Drama.utils.JumpHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.messaging.FirebaseMessaging;

public class CashRewardUtils {
    /**
     * 获取Push Token
     */
    public static void fetchPushToken(OnCompleteListener<String> completeListener) {
        // The listener runs when the task from Watermain() completes, on success or failure, so it
        // must check the task result itself.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(completeListener);
    }
    /**
     * 显示现金奖励弹窗并处理领取逻辑
     * The push reward dialog shows only while a reward push is pending (JumpHelper); its rewarded
     * ad claims the push reward into these views.
     */
    public static void showCashRewardPop(Context context, RewardCashToastBinding binding, RelativeLayout rlCashAnim, TitleViewBinding titleViewBinding) {
        // Each call builds a new listener holding the binding, context and views that the later
        // claim and animation steps use.
        JumpHelper.showRewardsIfPending(context, new CashRewardPopListener(binding, context, rlCashAnim, titleViewBinding));
    }
}
