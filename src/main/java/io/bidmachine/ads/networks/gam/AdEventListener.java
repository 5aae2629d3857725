/*
 * Callbacks an ad reports after loading: shown, clicked, expired, or a show failure with its
 * error.
 */
package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;

import io.bidmachine.utils.BMError;

public interface AdEventListener {

    void onAdShown();

    void onAdClicked();

    void onAdExpired();

    void onAdShowFailed(@NonNull BMError bmError);

}
