package io.bidmachine.ads.networks.vast;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.bidmachine.iab.CacheControl;
import io.bidmachine.utils.BMError;

import unified.MediationParams;
import unified.UnifiedAdCallback;

/**
 * Stands in for the VAST adapter's params (mangled Freakpot_2, not in the tree): the VAST XML
 * ("creative_adm"), cache mode ("cache_control"), skip offset ("skip_offset", s), companion close
 * time ("close_time", s), auto close ("auto_close"), pre-cache ("pre_cache") and OM measurement
 * ("om_sdk_enabled"). Achakzai fails the load on a missing XML.
 */
class Freakpot_2 {
    final String Achakzai;
    @NonNull
    final CacheControl Synenia;
    final float Zenvirio;
    final int Freakpot;
    final boolean Ralbetec;
    final boolean Atacameno;
    final boolean Flatuosity;

    Freakpot_2(@NonNull MediationParams params) {
        Achakzai = params.getString("creative_adm");
        String cache = params.getString("cache_control");
        CacheControl cacheControl = CacheControl.FullLoad;
        for (CacheControl value : CacheControl.values()) {
            if (value.name().equals(cache)) cacheControl = value;
        }
        Synenia = cacheControl;
        Zenvirio = parseFloat(params.getString("skip_offset"));
        Freakpot = (int) parseFloat(params.getString("close_time"));
        Ralbetec = Boolean.parseBoolean(params.getString("auto_close"));
        Atacameno = Boolean.parseBoolean(params.getString("pre_cache"));
        Flatuosity = Boolean.parseBoolean(params.getString("om_sdk_enabled"));
    }

    boolean Achakzai(@NonNull UnifiedAdCallback callback) {
        if (TextUtils.isEmpty(Achakzai)) {
            callback.onAdLoadFailed(BMError.paramError("creative_adm"));
            return false;
        }
        return true;
    }

    private static float parseFloat(String value) {
        try {
            return value != null ? Float.parseFloat(value) : 0f;
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
