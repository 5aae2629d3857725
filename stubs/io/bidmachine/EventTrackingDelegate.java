package io.bidmachine;

import io.bidmachine.core.Logger;
import io.bidmachine.tracking.EventData;
import io.bidmachine.tracking.TrackEventInfo;
import io.bidmachine.tracking.TrackingObject;
import io.bidmachine.utils.BMError;

/**
 * Stands in for the BidMachine SDK core's own event-tracking delegate (the core is not in the tree):
 * it logs each tracked event with its object's key, ad type and error.
 */
class EventTrackingDelegate {
    void track(TrackingObject object, TrackEventType eventType, TrackEventInfo eventInfo,
               AdsType adsType, BMError error, EventData eventData) {
        Logger.log("EventTrackingDelegate", eventType + " of " + object.getTrackingKey()
                + " (" + adsType + ")" + (error != null ? ": " + error : ""));
    }
}
