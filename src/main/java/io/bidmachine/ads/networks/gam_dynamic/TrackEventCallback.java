/*
 * Single tracking method layered on Achakzai_2, taking event type, ad format, event data and an
 * optional error; EventTracker implements it.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;

interface TrackEventCallback extends io.bidmachine.tracking.Achakzai_2 {
    void track(@NonNull TrackEventType eventName, @NonNull AdsFormat adsFormat, @NonNull io.bidmachine.tracking.EventData data, @Nullable io.bidmachine.utils.BMError error);
}
