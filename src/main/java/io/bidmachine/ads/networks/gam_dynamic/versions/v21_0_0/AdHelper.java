/*
 * Static helpers that convert ads SDK objects into the waterfall's types. Each format's price
 * method walks its own reflective field path to an internal price object and hands that to
 * extractEstimatedPrice. It then pairs the result with the ad's response info text. Paid events
 * are converted by toEstimatedPrice, load and show errors by toBMError, and buildRequest turns an
 * ad unit's configuration into an ad request. No method keeps state between calls.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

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
import io.bidmachine.protobuf.Waterfall.Configuration.AdUnit;
import io.bidmachine.protobuf.Waterfall.Result.EstimatedPrice;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.ReflectionUtils;

import java.util.Map;

/**
 * Package-private, and every member is static.
 */
class AdHelper {

    /**
     * Returns null for a null view, and also when neither a price nor response info text could be
     * obtained; otherwise either part of the result may be null.
     */
    @Nullable
    @WorkerThread
    static EstimatedPriceResult getBannerPriceInfo(@Nullable BaseAdView adView) {
        if (adView == null) {
            return null;
        }
        // The banner path has seven steps; a path that does not match the view's fields makes
        // extractEstimatedPrice return null rather than throw.
        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(adView, new String[]{
                "zza",
                "zzj",
                "zza",
                "a",
                "a",
                "k",
                "ae"
        });
        ResponseInfo responseInfo = adView.getResponseInfo();
        // Response info can be absent, in which case the text part is null.
        String responseInfoText = responseInfo != null ? responseInfo.toString() : null;
        return estimatedPrice == null && responseInfoText == null ? null : new EstimatedPriceResult(estimatedPrice, responseInfoText);
    }

    /**
     * For a non-null ad this wraps whatever price was found, possibly null, together with the
     * response info text, without the both-null check the banner variant makes.
     */
    @Nullable
    @WorkerThread
    static EstimatedPriceResult getInterstitialPriceInfo(@Nullable InterstitialAd interstitialAd) {
        if (interstitialAd == null) {
            return null;
        }
        // The last two steps, k and ae, are shared by the banner, interstitial and rewarded paths;
        // the leading steps differ per format.
        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(interstitialAd, new String[]{
                "zzc",
                "zza",
                "a",
                "a",
                "k",
                "ae"
        });
        ResponseInfo responseInfo = interstitialAd.getResponseInfo();
        return new EstimatedPriceResult(estimatedPrice, responseInfo.toString());
    }

    /**
     * Same shape as the interstitial variant but with a five-step path starting at the rewarded
     * ad.
     */
    @Nullable
    @WorkerThread
    static EstimatedPriceResult getRewardedPriceInfo(@Nullable RewardedAd rewardedAd) {
        if (rewardedAd == null) {
            return null;
        }
        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(rewardedAd, new String[]{
                "zzb",
                "zza",
                "b",
                "k",
                "ae"
        });
        ResponseInfo responseInfo = rewardedAd.getResponseInfo();
        return new EstimatedPriceResult(estimatedPrice, responseInfo.toString());
    }

    /**
     * Keeps the SDK error's code and message inside a BMError built on the given default; callers
     * pass BMError.LoadFailed or BMError.ShowFailed.
     */
    @NonNull
    static BMError toBMError(@NonNull BMError defaultBMError,
                             @NonNull AdError adError) {
        return new BMError(defaultBMError, adError.getCode(), adError.getMessage());
    }

    // Reads precision, currency and value from the SDK's internal price object, reached through the given field path.
    @Nullable
    @WorkerThread
    static EstimatedPrice extractEstimatedPrice(@NonNull Object ad, @NonNull String[] path) {
        // Any failure is swallowed and yields null, including a broken path, a missing field or a
        // failed cast, so a mismatched layout means no price instead of a crash.
        try {
            Object pricesInfo = ReflectionUtils.getFieldValueByPath(ad, path);
            if (pricesInfo == null) {
                return null;
            }
            Integer precision = (Integer) ReflectionUtils.getFieldValue(pricesInfo, "b");
            String currency = (String) ReflectionUtils.getFieldValue(pricesInfo, "c");
            Number value = (Number) ReflectionUtils.getFieldValue(pricesInfo, "d");
            // Value may be any Number subtype, e.g. a Long 1500 becomes 1500.0.
            Double valueNumber = value != null ? value.doubleValue() : null;
            // A proto is built unless all three parts are null, so a partial price such as a
            // currency with no value is still returned.
            if (precision != null || currency != null || valueNumber != null) {
                EstimatedPrice.Builder estimatedPriceBuilder = EstimatedPrice.newBuilder();
                if (valueNumber != null) {
                    estimatedPriceBuilder.setValue(DoubleValue.newBuilder()
                            .setValue(valueNumber)
                            .build());
                }
                if (currency != null) {
                    estimatedPriceBuilder.setCurrency(StringValue.newBuilder()
                            .setValue(currency)
                            .build());
                }
                if (precision != null) {
                    estimatedPriceBuilder.setPrecision(UInt32Value.newBuilder()
                            .setValue(precision)
                            .build());
                }
                return estimatedPriceBuilder.build();
            }
            return null;
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * The value field holds micros unconverted, e.g. getValueMicros of 2500 gives value 2500.0,
     * and the precision type integer is stored as the precision.
     */
    @NonNull
    static EstimatedPrice toEstimatedPrice(@NonNull AdValue adValue) {
        return EstimatedPrice.newBuilder()
                .setValue(DoubleValue.newBuilder().setValue(adValue.getValueMicros()).build())
                .setCurrency(StringValue.newBuilder().setValue(adValue.getCurrencyCode()).build())
                .setPrecision(UInt32Value.newBuilder().setValue(adValue.getPrecisionType()).build())
                .build();
    }

    @NonNull
    static AdManagerAdRequest buildRequest(@NonNull AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        String requestAgent = adUnit.getRequestAgent();
        // The request agent is set only when it is non-empty.
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }
        Map<String, String> customKeywords = adUnit.getCustomTargetingMap();
        for (Map.Entry<String, String> entry : customKeywords.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries whose key or value is null or empty are skipped, not sent as targeting.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.addCustomTargeting(key, value);
            }
        }
        return builder.build();
    }

}
