/*
 * Converts between Google Mobile Ads SDK types and BidMachine waterfall types. The create*Info
 * methods read an estimated price from a loaded ad by following a fixed chain of field names
 * through ReflectionUtils, then pair it with the ad's ResponseInfo text in an
 * EstimatedPriceResult. toEstimatedPrice builds the same price type from a paid-event AdValue.
 * toBMError wraps SDK errors, and createAdRequest turns a waterfall ad unit into an Ad Manager
 * request.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.protobuf.DoubleValue;
import com.google.protobuf.StringValue;
import com.google.protobuf.UInt32Value;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.ads.networks.gam_dynamic.EstimatedPriceResult;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.ReflectionUtils;

import java.util.Map;

class VersionUtils {

    /**
     * Returns null when there is no view, or when neither a price nor response info was obtained;
     * otherwise either half of the result may be null.
     */
    @Nullable
    @WorkerThread
    static EstimatedPriceResult createBannerInfo(@Nullable BaseAdView adView) {
        if (adView == null) {
            return null;
        }
        // Each name is read as a field of the object reached by the previous name, starting from
        // adView, so the same name can appear at different depths.
        String[] extractPriceKeys = new String[]{"zza", "zzj", "zza", "a", "a", "k", "ae"};
        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(adView, extractPriceKeys);
        String infoString = null;
        ResponseInfo responseInfo = adView.getResponseInfo();
        if (responseInfo != null) {
            infoString = responseInfo.toString();
        }
        return estimatedPrice != null || infoString != null ? new EstimatedPriceResult(estimatedPrice, infoString) : null;
    }

    /**
     * Unlike the banner variant, a non-null ad gives a result even when the price could not be
     * extracted.
     */
    @Nullable
    @WorkerThread
    static EstimatedPriceResult createInterstitialInfo(@Nullable InterstitialAd interstitialAd) {
        if (interstitialAd == null) {
            return null;
        }
        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(interstitialAd, new String[]{"zzc", "zza", "a", "a", "k", "ae"});
        ResponseInfo responseInfo = interstitialAd.getResponseInfo();
        return new EstimatedPriceResult(estimatedPrice, responseInfo.toString());
    }

    @Nullable
    @WorkerThread
    static EstimatedPriceResult createRewardedInfo(@Nullable RewardedAd rewardedAd) {
        if (rewardedAd == null) {
            return null;
        }
        // Follows its own field chain, starting from the rewarded ad object.
        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(rewardedAd, new String[]{"zzb", "zza", "b", "k", "ae"});
        ResponseInfo responseInfo = rewardedAd.getResponseInfo();
        return new EstimatedPriceResult(estimatedPrice, responseInfo.toString());
    }

    @NonNull
    static BMError toBMError(@NonNull BMError baseError, @NonNull AdError adError) {
        // Keeps the kind of the base error and attaches the SDK's numeric code and message.
        return new BMError(baseError, adError.getCode(), adError.getMessage());
    }

    /**
     * Returns null when the path reaches nothing, when none of the fields b, c and d is set, or
     * when any reflective read or cast throws, because every Throwable is caught here.
     */
    @Nullable
    @WorkerThread
    static Waterfall.Result.EstimatedPrice extractEstimatedPrice(@NonNull Object obj, @NonNull String[] path) {
        try {
            Waterfall.Result.EstimatedPrice result = null;
            Object extractObject = ReflectionUtils.getFieldValueByPath(obj, path);
            if (extractObject == null) {
                return null;
            }
            // Fields of the reached object are read by name: b as an Integer precision, c as a
            // String currency, and d as any Number converted to double.
            Integer precision = (Integer) ReflectionUtils.getFieldValue(extractObject, "b");
            String currencyCode = (String) ReflectionUtils.getFieldValue(extractObject, "c");
            Number valueMicros = (Number) ReflectionUtils.getFieldValue(extractObject, "d");
            Double value = valueMicros != null ? valueMicros.doubleValue() : null;
            // Only the fields that were found are set, so the price can be partial; for example,
            // if c and b are found but d is missing, the price has a currency and a precision but
            // no value.
            if (precision != null || currencyCode != null || value != null) {
                Waterfall.Result.EstimatedPrice.Builder estimatedPrice = Waterfall.Result.EstimatedPrice.newBuilder();
                if (value != null) {
                    estimatedPrice.setValue(DoubleValue.newBuilder().setValue(value).build());
                }
                if (currencyCode != null) {
                    estimatedPrice.setCurrency(StringValue.newBuilder().setValue(currencyCode).build());
                }
                if (precision != null) {
                    estimatedPrice.setPrecision(UInt32Value.newBuilder().setValue(precision).build());
                }
                result = estimatedPrice.build();
            }
            return result;
        } catch (Throwable throwable) {
            return null;
        }
    }

    @NonNull
    static Waterfall.Result.EstimatedPrice toEstimatedPrice(@NonNull AdValue adValue) {
        // Every field is set. The value is the micros amount as a plain double, so 1500000 micros
        // becomes 1500000.0, and the precision is the integer precision type.
        return Waterfall.Result.EstimatedPrice.newBuilder()
                .setValue(DoubleValue.newBuilder().setValue(adValue.getValueMicros()).build())
                .setCurrency(StringValue.newBuilder().setValue(adValue.getCurrencyCode()).build())
                .setPrecision(UInt32Value.newBuilder().setValue(adValue.getPrecisionType()).build()).build();
    }

    @NonNull
    static AdManagerAdRequest createAdRequest(@NonNull Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // A missing or empty request agent is left unset on the builder.
        String requestAgent = adUnit.getRequestAgent();
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }
        // Entries with an empty key or an empty value are skipped, and each remaining entry is
        // added as a single-value targeting pair.
        for (Map.Entry<String, String> entry : adUnit.getCustomTargetingMap().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                builder.addCustomTargeting(key, value);
            }
        }
        return builder.build();
    }
}
