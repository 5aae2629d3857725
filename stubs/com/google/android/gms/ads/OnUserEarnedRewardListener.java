package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Stands in for Google Mobile Ads' reward listener (not served). */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
