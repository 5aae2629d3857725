/*
 * Adapts the Ad Manager full-screen content callback to a FullScreenAdListener, forwarding click,
 * impression, show failure and dismissal.
 */
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam_dynamic.FullScreenAdListener;
import io.bidmachine.utils.BMError;

class VersionFullScreenListener extends FullScreenContentCallback {

    @NonNull
    private final FullScreenAdListener adListener;

    VersionFullScreenListener(@NonNull FullScreenAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onAdClicked() {
        adListener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A dismissal is reported as two events, dismissed and then closed, in that order.
        adListener.onAdDismissed();
        adListener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // The SDK's error code and message are wrapped in a ShowFailed BMError.
        adListener.onAdShowFailed(VersionUtils.toBMError(BMError.ShowFailed, adError));
    }

    @Override
    public void onAdImpression() {
        adListener.onAdShown();
    }
}
