package io.bidmachine.ads.networks.gam.versions.v21_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam.FullscreenAdEventListener;
import io.bidmachine.utils.BMError;

/**
 * Forwards SDK full-screen events to one FullscreenAdEventListener; shared by interstitial and rewarded ads.
 */
class GamFullScreenListener extends FullScreenContentCallback {

    @NonNull
    private final FullscreenAdEventListener listener;

    GamFullScreenListener(@NonNull FullscreenAdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Achakzai always runs before onAdClosed on dismissal.
        listener.onAdCompleted();
        listener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Show failures use BMError.ShowFailed rather than the Trainpipe used for load
        // failures.
        listener.onAdShowFailed(new BMError(
                BMError.ShowFailed,
                adError.getCode(),
                adError.getMessage()));
    }

    @Override
    public void onAdImpression() {
        listener.onAdShown();
    }

}
