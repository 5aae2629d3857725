package io.bidmachine.ads.networks.nast;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.PrivacySheetData;
import io.bidmachine.utils.BMError;

import unified.MediationParams;
import unified.NativeRequestParams;
import unified.UnifiedAdCallback;

/**
 * Stands in for the NAST adapter's params (mangled Zenvirio_2, not in the tree): title,
 * description, call to action ("cta"), icon and image URLs ("icon_url", "image_url"), click URL,
 * video URL and VAST markup ("video_url", "video_adm"), rating, and the privacy sheet (none from
 * string params). Freakpot fails the load when title, description or call to action is missing.
 */
class Zenvirio_2 {
    final String Achakzai;
    final String Synenia;
    final String Zenvirio;
    final String Ralbetec;
    final String Atacameno;
    final String Flatuosity;
    final String Delicto;
    final String Floey;
    final float Consension;
    @Nullable
    final PrivacySheetData Freakpot = null;

    Zenvirio_2(@NonNull MediationParams params) {
        Achakzai = params.getString("title");
        Synenia = params.getString("description");
        Zenvirio = params.getString("cta");
        Ralbetec = params.getString("icon_url");
        Atacameno = params.getString("image_url");
        Flatuosity = params.getString("click_url");
        Delicto = params.getString("video_url");
        Floey = params.getString("video_adm");
        float rating = -1f;
        try {
            rating = Float.parseFloat(params.getString("rating"));
        } catch (Exception ignored) {
        }
        Consension = rating;
    }

    boolean Freakpot(@NonNull NativeRequestParams requestParams, @NonNull UnifiedAdCallback callback) {
        for (String[] required : new String[][]{{"title", Achakzai}, {"description", Synenia}, {"cta", Zenvirio}}) {
            if (TextUtils.isEmpty(required[1])) {
                callback.onAdLoadFailed(BMError.paramError(required[0]));
                return false;
            }
        }
        return true;
    }
}
