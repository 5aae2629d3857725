/*
 * Rewarded loader with no behavior of its own; it hands the ad unit id straight to BaseAdLoader.
 */
package com.kwai.network.sdk.loader.business.reward.data;

import androidx.annotation.NonNull;

import com.kwai.network.sdk.loader.common.BaseAdLoader;

public class RewardedAdLoader extends BaseAdLoader {

    public RewardedAdLoader(@NonNull String adUnitId) {
        super(adUnitId);
    }
}
