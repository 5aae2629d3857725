/*
 * Adapts the SDK's full-screen content callbacks to a FullScreenAdListener one to one. The
 * exception is dismissal, which fires onAdDismissed and then onAdClosed in that order. Show
 * failures are turned into a BMError based on BMError.ShowFailed.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam_dynamic.FullScreenAdListener;
import io.bidmachine.utils.BMError;

class VersionFullScreenCallback extends FullScreenContentCallback {

    @NonNull
    private final FullScreenAdListener adListener;

    VersionFullScreenCallback(@NonNull FullScreenAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onAdClicked() {
        adListener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adListener.onAdDismissed();
        adListener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // The SDK's error code and message are carried inside the ShowFailed error.
        adListener.onAdShowFailed(AdHelper.toBMError(BMError.ShowFailed, adError));
    }

    @Override
    public void onAdImpression() {
        // An SDK impression is reported to the listener as the ad being shown.
        adListener.onAdShown();
    }

}
