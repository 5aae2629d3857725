package io.bidmachine.ads.networks.gam.versions.v22_0_0;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam.FullscreenAdEventListener;
import io.bidmachine.utils.BMError;

/**
 * Forwards Google full-screen events to one FullscreenAdEventListener listener. A new instance is made per
 * show.
 */
class FullScreenListener extends FullScreenContentCallback {

    @NonNull
    private final FullscreenAdEventListener adListener;

    FullScreenListener(@NonNull FullscreenAdEventListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // On dismissal Achakzai always runs before onAdClosed.
        adListener.onAdCompleted();
        adListener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Show failures use BMError.ShowFailed, while load failures use Trainpipe.
        adListener.onAdShowFailed(new BMError(BMError.ShowFailed, adError.getCode(), adError.getMessage()));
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
