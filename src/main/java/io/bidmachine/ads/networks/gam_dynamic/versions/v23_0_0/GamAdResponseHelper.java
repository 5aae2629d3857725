/*
 * Turns loaded Google Mobile Ads banner views, rewarded ads and interstitial ads into
 * EstimatedPriceResult objects, pairing a price read reflectively from inside the ad object with
 * the ad's response info text. Each from* method passes its own field path to
 * extractEstimatedPrice, which walks that path and reads three fields from the object it reaches.
 * Any failure during that lookup yields no price instead of an exception. fromAdValue builds the
 * same price message from a public AdValue, withAdError wraps SDK errors, and
 * buildAdManagerRequest turns a waterfall ad unit into an Ad Manager request.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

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

class GamAdResponseHelper {

    @Nullable
    @WorkerThread
    static EstimatedPriceResult fromBaseAdView(@Nullable BaseAdView adView) {
        if (adView == null) {
            return null;
        }
        // The path is walked from the view itself; if any step is missing or unreadable,
        // extractEstimatedPrice catches it and gives null.
        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(adView, new String[]{
                "zza", "zzj", "zza", "a", "a", "k", "ae"
        });
        ResponseInfo responseInfo = adView.getResponseInfo();
        String loadedAdapterResponseInfo = responseInfo != null ? responseInfo.toString() : null;
        // A result is returned when either part exists, so a view with response info but no
        // reachable price still yields a result whose price is null.
        if (estimatedPrice == null && loadedAdapterResponseInfo == null) {
            return null;
        }
        return new EstimatedPriceResult(estimatedPrice, loadedAdapterResponseInfo);
    }

    @Nullable
    @WorkerThread
    static EstimatedPriceResult fromRewardedAd(@Nullable RewardedAd rewardedAd) {
        if (rewardedAd == null) {
            return null;
        }
        // Same lookup as for banners, with a path that starts from the rewarded ad object.
        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(rewardedAd, new String[]{
                "zzb", "zza", "b", "k", "ae"
        });
        ResponseInfo responseInfo = rewardedAd.getResponseInfo();
        return new EstimatedPriceResult(estimatedPrice, responseInfo.toString());
    }

    @Nullable
    @WorkerThread
    static EstimatedPriceResult fromInterstitialAd(@Nullable InterstitialAd interstitialAd) {
        if (interstitialAd == null) {
            return null;
        }
        // Same lookup again, with a path that starts from the interstitial ad object.
        Waterfall.Result.EstimatedPrice estimatedPrice = extractEstimatedPrice(interstitialAd, new String[]{
                "zzc", "zza", "a", "a", "k", "ae"
        });
        ResponseInfo responseInfo = interstitialAd.getResponseInfo();
        return new EstimatedPriceResult(estimatedPrice, responseInfo.toString());
    }

    @NonNull
    static BMError withAdError(@NonNull BMError error, @NonNull AdError adError) {
        // Keeps the given error as the base and attaches the SDK's numeric code and message.
        return new BMError(error, adError.getCode(), adError.getMessage());
    }

    // Reads precision, currency and value from the object found at the given reflective field path.
    @Nullable
    @WorkerThread
    static Waterfall.Result.EstimatedPrice extractEstimatedPrice(@NonNull Object owner, @NonNull String[] path) {
        try {
            // Walks the path one field at a time from owner; a null at the end means there is no
            // price.
            Object adValue = ReflectionUtils.getFieldValueByPath(owner, path);
            if (adValue == null) {
                return null;
            }
            Integer precisionType = (Integer) ReflectionUtils.getFieldValue(adValue, "b");
            String currencyCode = (String) ReflectionUtils.getFieldValue(adValue, "c");
            // Read as a Number and then widened, so a long micros value such as 1500000 becomes
            // 1500000.0.
            Number valueMicrosNumber = (Number) ReflectionUtils.getFieldValue(adValue, "d");
            Double valueMicros = valueMicrosNumber != null ? valueMicrosNumber.doubleValue() : null;
            // There is no price only when all three fields are absent; any subset that is present
            // yields a partial message with only those fields set.
            if (precisionType == null && currencyCode == null && valueMicros == null) {
                return null;
            }
            Waterfall.Result.EstimatedPrice.Builder estimatedPrice =
                    Waterfall.Result.EstimatedPrice.newBuilder();
            if (valueMicros != null) {
                estimatedPrice.setValue(DoubleValue.newBuilder().setValue(valueMicros).build());
            }
            if (currencyCode != null) {
                estimatedPrice.setCurrency(StringValue.newBuilder().setValue(currencyCode).build());
            }
            if (precisionType != null) {
                estimatedPrice.setPrecision(UInt32Value.newBuilder().setValue(precisionType).build());
            }
            return estimatedPrice.build();
        } catch (Throwable e) {
            return null;
        }
    }

    @NonNull
    static Waterfall.Result.EstimatedPrice fromAdValue(@NonNull AdValue adValue) {
        // Unlike the reflective lookup, this sets all three fields every time, with the long
        // micros value widened to double.
        return Waterfall.Result.EstimatedPrice.newBuilder()
                .setValue(DoubleValue.newBuilder().setValue(adValue.getValueMicros()).build())
                .setCurrency(StringValue.newBuilder().setValue(adValue.getCurrencyCode()).build())
                .setPrecision(UInt32Value.newBuilder().setValue(adValue.getPrecisionType()).build())
                .build();
    }

    @NonNull
    static AdManagerAdRequest buildAdManagerRequest(
            @NonNull Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder request = new AdManagerAdRequest.Builder();

        String requestAgent = adUnit.getRequestAgent();
        // A null or empty agent leaves the request agent unset on the builder.
        if (!TextUtils.isEmpty(requestAgent)) {
            request.setRequestAgent(requestAgent);
        }

        Map<String, String> customTargeting = adUnit.getCustomTargetingMap();
        for (Map.Entry<String, String> entry : customTargeting.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with a null or empty key or value are dropped, so {"a":"1","b":""} sends
            // only a=1.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                request.addCustomTargeting(key, value);
            }
        }

        return request.build();
    }

}
