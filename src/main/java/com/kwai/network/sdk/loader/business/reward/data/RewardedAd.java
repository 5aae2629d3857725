package com.kwai.network.sdk.loader.business.reward.data;

import Garvemex.AdWrapper;

/**
 * Reward ad
 */
public interface RewardedAd extends AdWrapper {
}
