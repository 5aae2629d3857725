package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullscreenPlaceholder;
import com.google.android.gms.ads.MinifiedFields;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * Stands in for Google Mobile Ads' rewarded ad (not served): a placeholder ad, see
 * FullscreenPlaceholder; the reward (1 "coins") is earned when the placeholder is closed, before
 * the dismissal; its price is in the minified field zzb.
 */
public class RewardedAd extends FullscreenPlaceholder {
    private final Object zzb = MinifiedFields.placeholderPrice("zza", "b", "k", "ae");

    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            RewardedAdLoadCallback loadCallback) {
        answerLoad(new RewardedAd(adUnitId), loadCallback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        showPlaceholder(activity, () -> rewardListener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "coins";
            }
        }));
    }
}
