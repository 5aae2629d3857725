/*
 * Sends each tracked event down two paths: first the inherited TrackingProcessor handling built
 * around the supplied EventTracker, then a private EventTrackingDelegate that the wrapper creates
 * itself.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.tracking.EventTracker;
import io.bidmachine.tracking.TrackingProcessor;
import io.bidmachine.tracking.TrackingObject;
import io.bidmachine.tracking.TrackEventInfo;
import io.bidmachine.tracking.EventData;
import io.bidmachine.utils.BMError;

class EventTrackerWrapper extends TrackingProcessor {

    /**
     * This field is separate from the constructor's delegate parameter, which goes only to the
     * superclass.
     */
    @NonNull
    private final EventTrackingDelegate delegate = new EventTrackingDelegate();

    EventTrackerWrapper(@NonNull EventTracker delegate) {
        super(delegate);
    }

    @Override
    public void track(@NonNull TrackingObject object,
                      @NonNull TrackEventType eventType,
                      @Nullable TrackEventInfo eventInfo,
                      @Nullable AdsType adsType,
                      @Nullable BMError error,
                      @Nullable EventData eventData) {
        // The superclass call runs first, so an exception there keeps the event from reaching the
        // second delegate.
        super.track(object, eventType, eventInfo, adsType, error, eventData);
        delegate.track(object, eventType, eventInfo, adsType, error, eventData);
    }
}
