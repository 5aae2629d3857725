/*
 * Bundles the load listener for an interstitial request with an optional show listener. The
 * constructor is private, so instances are made through Builder. The builder takes the required
 * load listener up front and lets showListener be set any number of times, with the last value
 * winning. build then copies that value into a new data object. If showListener is never called,
 * getShowListener returns null.
 */
package com.kwai.network.sdk.loader.business.interstitial.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.loader.common.BaseAdData;
import com.kwai.network.sdk.loader.common.interf.AdLoadCallbacks;

public class InterstitialAdData extends BaseAdData<InterstitialAd> {

    @Nullable
    private InterstitialCallbacks.ShowListener showListener = null;

    @Nullable
    public InterstitialCallbacks.ShowListener getShowListener() {
        return showListener;
    }

    private InterstitialAdData(@NonNull AdLoadCallbacks.LoadListener<InterstitialAd> adLoader) {
        super(adLoader);
    }

    public static class Builder {

        @NonNull
        private final AdLoadCallbacks.LoadListener<InterstitialAd> adLoader;

        @Nullable
        private InterstitialCallbacks.ShowListener showListener = null;

        public Builder(@NonNull AdLoadCallbacks.LoadListener<InterstitialAd> adLoader) {
            this.adLoader = adLoader;
        }

        @NonNull
        public Builder showListener(@Nullable InterstitialCallbacks.ShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        @NonNull
        public InterstitialAdData build() {
            InterstitialAdData data = new InterstitialAdData(adLoader);
            // The field is private to the outer class but can be assigned here because Builder is
            // nested inside it. There is no setter, so this is the only place shown that sets it.
            data.showListener = showListener;
            return data;
        }
    }
}
