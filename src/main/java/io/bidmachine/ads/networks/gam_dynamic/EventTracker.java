/*
 * Adapts the TrackEventCallback interface onto the Freakpot_2 tracking base, which is built from
 * an event configuration.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.tracking.Freakpot_2;

class EventTracker extends Freakpot_2 implements TrackEventCallback {
    EventTracker(@NonNull AdExtension.EventConfiguration eventConfig) {
        super(eventConfig);
    }

    @Override
    public void track(@NonNull TrackEventType eventName, @NonNull AdsFormat adsFormat, @NonNull io.bidmachine.tracking.EventData data, @Nullable io.bidmachine.utils.BMError error) {
        // A new Delicto_2 is made for each track call and passed to Ralbetec with the event name,
        // the format's ads type, the error and the data; the third argument is always null.
        io.bidmachine.tracking.Delicto_2 tracker = new io.bidmachine.tracking.Delicto_2();
        this.Ralbetec(tracker, eventName, null, adsFormat.getAdsType(), error, data);
    }
}
