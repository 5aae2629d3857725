package com.google.android.gms.ads.rewarded;

/** Stands in for Google Mobile Ads' reward (not served). */
public interface RewardItem {
    int getAmount();

    String getType();
}
