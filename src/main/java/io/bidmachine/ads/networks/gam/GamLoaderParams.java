/*
 * Reads the ad unit id, score and price strings from the mediation parameters once, at
 * construction, and checks them before a load. A failed check reports a parameter error through
 * the callback and returns false.
 */
package io.bidmachine.ads.networks.gam;

import unified.MediationParams;
import unified.MediationParamsHolder;
import unified.UnifiedAdCallback;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.utils.BMError;

class GamLoaderParams extends MediationParamsHolder {

    @Nullable
    final String adUnitId;
    @Nullable
    final String score;
    @Nullable
    final String price;

    GamLoaderParams(@NonNull MediationParams mediationParams) {
        super(mediationParams);
        adUnitId = mediationParams.getString("ad_unit_id");
        score = mediationParams.getString("score");
        price = mediationParams.getString("price");
    }

    // Validates the required parameters, reporting the first missing one to the callback.
    @Override
    public boolean isCallbackValid(@NonNull UnifiedAdCallback callback) {
        // Checks run in a fixed order, so when score and price are both empty only the score error
        // is reported. TextUtils.isEmpty treats null and an empty string alike.
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onAdLoadFailed(BMError.paramError("ad_unit_id"));
            return false;
        }
        if (TextUtils.isEmpty(score)) {
            callback.onAdLoadFailed(BMError.paramError("score"));
            return false;
        }
        if (TextUtils.isEmpty(price)) {
            callback.onAdLoadFailed(BMError.paramError("price"));
            return false;
        }
        return true;
    }

}
