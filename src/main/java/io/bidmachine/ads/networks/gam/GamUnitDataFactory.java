/*
 * Builds GamUnitData from a string map or a JSON object. It returns null when the map is empty or
 * when score or price is missing or empty.
 */
package io.bidmachine.ads.networks.gam;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.CoreUtils;

import java.util.Map;

import org.json.JSONObject;

public class GamUnitDataFactory {

    @Nullable
    static GamUnitData fromParams(@NonNull String adUnitId, @NonNull Map<String, String> params) {
        if (params.isEmpty()) {
            return null;
        }
        String score = params.get("score");
        if (TextUtils.isEmpty(score)) {
            return null;
        }

        String price = params.get("price");
        if (TextUtils.isEmpty(price)) {
            return null;
        }

        // The whole map, score and price keys included, becomes the custom targeting.
        return create(adUnitId, score, price, params);
    }

    @NonNull
    static GamUnitData create(@NonNull String adUnitId,
                           @NonNull String score,
                           @NonNull String price,
                           @NonNull Map<String, String> customTargeting) {
        // Float.parseFloat throws on non-numeric text such as "abc". create and fromParams let
        // that exception propagate, while fromJson catches it and returns null.
        return new GamUnitData(
                adUnitId,
                Float.parseFloat(score),
                Float.parseFloat(price),
                customTargeting
        );
    }

    @Nullable
    static GamUnitData fromJson(@NonNull String adUnitId, @NonNull JSONObject json) {
        try {
            return fromParams(adUnitId, CoreUtils.toStringMap(json));
        } catch (Throwable ignored) {
            return null;
        }
    }

}
