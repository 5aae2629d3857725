/*
 * Relays the Kwai SDK's interstitial display events to the MAX interstitial listener, logging each
 * one first. Show failure, click, close and show map to MAX's display-failed, clicked, hidden and
 * displayed calls. Play completion is only logged and is not forwarded. The class holds no state
 * beyond the logger and listener given at construction.
 */
package com.kwai.network.maxadapter.feature.Interstitial;

import androidx.annotation.NonNull;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.maxadapter.AdapterLog;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialCallbacks;

public class InterstitialShowCallback implements InterstitialCallbacks.ShowListener {

    @NonNull
    private final MaxInterstitialAdapterListener adapterListener;

    @NonNull
    private final AdapterLog.Logger logger;

    public InterstitialShowCallback(@NonNull AdapterLog.Logger transfernator,
                                    @NonNull MaxInterstitialAdapterListener interstitialAdapterListener) {
        this.logger = transfernator;
        this.adapterListener = interstitialAdapterListener;
    }

    @Override
    public void onAdShowFailed(@NonNull KwaiError error) {
        // The log line prints the whole KwaiError object through string concatenation, while the
        // MAX error receives only its code and message.
        logger.logInfo("onAdShowFailed code = " + error.getCode() + " error message = " + error);
        adapterListener.onInterstitialAdDisplayFailed(new MaxAdapterError(error.getCode(), error.getMsg()));
    }

    @Override
    public void onAdPlayComplete() {
        logger.logInfo("onAdPlayComplete");
    }

    @Override
    public void onAdClick() {
        logger.logInfo("onAdClick");
        adapterListener.onInterstitialAdClicked();
    }

    @Override
    public void onAdClose() {
        logger.logInfo("onAdClose");
        // Closing the ad is reported to MAX as the ad being hidden.
        adapterListener.onInterstitialAdHidden();
    }

    @Override
    public void onAdShow() {
        logger.logInfo("onAdShow");
        adapterListener.onInterstitialAdDisplayed();
    }
}
