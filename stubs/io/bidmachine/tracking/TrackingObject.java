package io.bidmachine.tracking;

import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.AdExtension;

import java.util.List;

/** Stands in for the BidMachine SDK core's tracked object (the core is not in the tree): its key, event configuration and tracking URLs by event. */
public interface TrackingObject {
    Object getTrackingKey();

    AdExtension.EventConfiguration getEventConfiguration();

    List<String> getTrackingUrls(TrackEventType eventName);
}
