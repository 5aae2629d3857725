/*
 * Callback pair through which a load reports either the loaded ad or a BMError.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;

interface AdLoadListener<InternalAdType extends Swure> {

    void onAdLoaded(@NonNull InternalAdType internalAd);

    void onAdLoadFailed(@NonNull io.bidmachine.utils.BMError error);

}
