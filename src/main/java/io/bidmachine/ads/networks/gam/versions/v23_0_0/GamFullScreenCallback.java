/*
 * Serves both the interstitial and the rewarded adapters. Impressions and clicks pass straight
 * through, and show failures arrive as ShowFailed BMErrors carrying the SDK's code and message.
 */
package io.bidmachine.ads.networks.gam.versions.v23_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam.FullscreenAdEventListener;
import io.bidmachine.utils.BMError;

/**
 * Maps SDK full-screen events to one FullscreenAdEventListener listener.
 */
class GamFullScreenCallback extends FullScreenContentCallback {

    @NonNull
    private final FullscreenAdEventListener adListener;

    GamFullScreenCallback(@NonNull FullscreenAdEventListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissal is the only end-of-ad signal handled here, so completion is reported first and
        // close second; a listener always sees completed before closed.
        adListener.onAdCompleted();
        adListener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
        // Show failures use BMError.ShowFailed; load failures use BMError.LoadFailed.
        adListener.onAdShowFailed(new BMError(BMError.ShowFailed,
                error.getCode(), error.getMessage()));
    }

    @Override
    public void onAdImpression() {
        adListener.onAdShown();
    }

    @Override
    public void onAdClicked() {
        adListener.onAdClicked();
    }
}
