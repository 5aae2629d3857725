/*
 * Fullscreen version of the base relay. A successful load stores the internal ad on the given
 * Presentist_2 and then reports the load. Close events map to onAdClosed, and Achakzai maps to
 * onAdFinished.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;

class GamFullscreenCallback<InternalAdType extends AbstractInternalAd>
        extends BaseGamFullscreenCallback<InternalAdType, unified.UnifiedFullscreenCallback>
        implements AdLoadListener<InternalAdType>, Jackbird_2 {

    @NonNull
    private final Presentist_2 gamAd;

    GamFullscreenCallback(@NonNull unified.UnifiedFullscreenCallback callback, @NonNull Presentist_2 gamFullscreenAd) {
        super(callback);
        gamAd = gamFullscreenAd;
    }

    @Override
    public void Achakzai() {
        getCallback().onAdFinished();
    }

    @Override
    public void onAdLoaded(@NonNull InternalAdType internalAd) {
        // Assigned before onAdLoaded so that gamAd already holds the ad when the callback runs.
        gamAd.Achakzai = internalAd;
        getCallback().onAdLoaded();
    }

    @Override
    public void onAdClosed() {
        getCallback().onAdClosed();
    }
}
