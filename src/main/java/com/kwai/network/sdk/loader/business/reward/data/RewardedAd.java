package com.kwai.network.sdk.loader.business.reward.data;

/**
 * Reward ad
 */
public interface RewardedAd extends AdContract.Ad {
}
