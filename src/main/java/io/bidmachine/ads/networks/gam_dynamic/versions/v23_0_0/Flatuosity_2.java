/*
 * Forwards full-screen ad callbacks from the Google Mobile Ads SDK to one Jackbird_2 listener:
 * clicks pass straight through, an impression is reported as shown, and a dismissal calls Achakzai
 * and then reports closed.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam_dynamic.Jackbird_2;

class Flatuosity_2 extends FullScreenContentCallback {

    @NonNull
    private final Jackbird_2 adListener;

    Flatuosity_2(@NonNull Jackbird_2 adapter) {
        adListener = adapter;
    }

    @Override
    public void onAdClicked() {
        adListener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adListener.Achakzai();
        adListener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // The SDK error is wrapped as a ShowFailed error before it reaches the listener.
        adListener.onAdShowFailed(GamAdResponseHelper.withAdError(io.bidmachine.utils.BMError.ShowFailed, adError));
    }

    @Override
    public void onAdImpression() {
        adListener.onAdShown();
    }
}
