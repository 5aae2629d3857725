/*
 * Callbacks for an ad's load, show, click and completion, each receiving the Swure ad concerned.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;

public interface InternalAdListener {
    void onAdLoaded(@NonNull Swure internalAd);

    void onAdShown(@NonNull Swure internalAd);

    void onAdClicked(@NonNull Swure internalAd);

    void onAdCompleted(@NonNull Swure internalAd, boolean completed);
}
