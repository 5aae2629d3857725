package io.bidmachine.ads.networks.gam_dynamic;

import Thermometamorphic.Consension_2;
import Thermometamorphic.Delicto_2;
import Thermometamorphic.Floey_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;

/**
 * Fullscreen adapter; the load listener lives here so the base class can reach it through
 * getLoadListener.
 */
class GamFullscreenAd extends BaseGamFullscreenAd {

    @VisibleForTesting
    @Nullable
    FullscreenAdLoadListener internalAd;

    protected GamFullscreenAd(@NonNull GamNetwork gamNetwork) {
        super(gamNetwork);
    }

    @Override
    public void Zenvirio() {
        // Cleared before the base teardown, so getLoadListener already returns null while
        // super.Zenvirio runs.
        this.internalAd = null;
        super.Zenvirio();
    }

    @Override
    public void Achakzai(@NonNull ContextProvider contextProvider,
                         @NonNull Delicto_2 callback,
                         @NonNull Floey_2 requestParams,
                         @NonNull Consension_2 unifiedMediationParams,
                         @NonNull NetworkAdUnit networkAdUnit) throws Throwable {
        FullscreenAdCallback fullscreenAdCallback = new FullscreenAdCallback(callback, this);
        // Assigned before loading starts, so getLoadListener returns it even if the load reports
        // back during loadFullscreenAd.
        internalAd = fullscreenAdCallback;
        gamNetwork.loadFullscreenAd(networkAdUnit, fullscreenAdCallback);
    }

    @Nullable
    @Override
    protected FullscreenAdListener getLoadListener() {
        // Null before Achakzai and after Zenvirio.
        return internalAd;
    }

    @VisibleForTesting
    static final class FullscreenAdCallback extends BaseFullscreenAdLoadListener<InternalFullscreenAd> implements FullscreenAdLoadListener {
        FullscreenAdCallback(@NonNull Delicto_2 unifiedFullscreenAdCallback,
                             @NonNull BaseGamFullscreenAd gamFullscreenAd) {
            super(unifiedFullscreenAdCallback, gamFullscreenAd);
        }
    }
}
