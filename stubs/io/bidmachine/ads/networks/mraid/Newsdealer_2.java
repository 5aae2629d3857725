package io.bidmachine.ads.networks.mraid;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.bidmachine.iab.CacheControl;
import io.bidmachine.utils.BMError;

import unified.MediationParams;
import unified.UnifiedAdCallback;

/**
 * Stands in for the MRAID adapter's params (mangled Newsdealer_2, not in the tree): the creative
 * markup ("creative_adm"), the cache mode ("cache_control", a CacheControl name, FullLoad by
 * default), the base URL ("base_url") and whether OM measurement is on ("om_sdk_enabled").
 * Achakzai fails the load on a missing markup.
 */
class Newsdealer_2 {
    final String Achakzai;
    @NonNull
    final CacheControl Atacameno;
    final String Flatuosity;
    final boolean Ralbetec;

    Newsdealer_2(@NonNull MediationParams params) {
        Achakzai = params.getString("creative_adm");
        Atacameno = cacheControl(params.getString("cache_control"));
        Flatuosity = params.getString("base_url");
        Ralbetec = Boolean.parseBoolean(params.getString("om_sdk_enabled"));
    }

    boolean Achakzai(@NonNull UnifiedAdCallback callback) {
        if (TextUtils.isEmpty(Achakzai)) {
            callback.onAdLoadFailed(BMError.paramError("creative_adm"));
            return false;
        }
        return true;
    }

    @NonNull
    static CacheControl cacheControl(String name) {
        for (CacheControl value : CacheControl.values()) {
            if (value.name().equals(name)) return value;
        }
        return CacheControl.FullLoad;
    }
}
