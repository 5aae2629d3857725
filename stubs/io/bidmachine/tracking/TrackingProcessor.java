package io.bidmachine.tracking;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.utils.BMError;

import java.util.List;

/**
 * Stands in for the BidMachine SDK core's tracking processor (the tracking core is not in the
 * tree): an event of a tracked object goes to each of the object's tracking URLs for that event,
 * through the event tracker.
 */
public class TrackingProcessor {
    private final EventTracker tracker;

    public TrackingProcessor(EventTracker tracker) {
        this.tracker = tracker;
    }

    public void track(TrackingObject object, TrackEventType eventType, TrackEventInfo eventInfo,
                      AdsType adsType, BMError error, EventData eventData) {
        List<String> urls = object.getTrackingUrls(eventType);
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            tracker.send(eventType, url, error, eventData);
        }
    }
}
