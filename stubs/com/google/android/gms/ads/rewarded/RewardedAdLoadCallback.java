package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Stands in for Google Mobile Ads' rewarded load callback (not served). */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
