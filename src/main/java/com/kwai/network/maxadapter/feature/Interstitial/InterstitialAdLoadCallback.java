/*
 * Bridges the Kwai SDK's interstitial load events to the AppLovin MAX interstitial listener. Each
 * load result is first logged and recorded by the base class, then reported to MAX. On success the
 * base stores the ad in loadedAd before MAX hears onInterstitialAdLoaded. On failure lastError is
 * set, and the Kwai error code and message are copied into a MaxAdapterError.
 */
package com.kwai.network.maxadapter.feature.Interstitial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.kwai.network.maxadapter.feature.base.abs.BaseAdLoadCallback;
import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.maxadapter.AdapterLog;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAd;

public class InterstitialAdLoadCallback
        extends BaseAdLoadCallback<InterstitialAd> {

    @NonNull
    private final MaxInterstitialAdapterListener adapterListener;

    public InterstitialAdLoadCallback(@NonNull AdapterLog.Logger logger, @NonNull MaxInterstitialAdapterListener interstitialAdapterListener) {
        super(logger);
        this.adapterListener = interstitialAdapterListener;
    }

    @Override
    @NonNull
    protected String adTypeName() {
        // Prefix the base class puts in front of every load log line, for example
        // "KwaiInterstitialAd onAdLoadStart trackId = ...".
        return "KwaiInterstitialAd";
    }

    @Override
    public void onAdLoadSuccess(@Nullable String trackId, @NonNull InterstitialAd ad) {
        // The super call runs first so loadedAd is already set when MAX is told the ad is ready
        // and may ask to show it.
        super.onAdLoadSuccess(trackId, ad);
        adapterListener.onInterstitialAdLoaded();
    }

    @Override
    public void onAdLoadFailed(@Nullable String trackId, @NonNull KwaiError error) {
        super.onAdLoadFailed(trackId, error);
        adapterListener.onInterstitialAdLoadFailed(new MaxAdapterError(error.getCode(), error.getMsg()));
    }
}
