package io.bidmachine.tracking;

import io.bidmachine.TrackEventType;
import io.bidmachine.utils.BMError;

/**
 * Stands in for the BidMachine SDK core's event tracker (the tracking core is not in the tree): the
 * sender a TrackingProcessor hands each tracking URL of an event to.
 */
public interface EventTracker {
    void send(TrackEventType eventType, String url, BMError error, EventData eventData);
}
