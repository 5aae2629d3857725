package io.bidmachine.tracking;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.core.CoreUtils;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.utils.BMError;

/**
 * Stands in for the BidMachine tracking core's event sender over an event configuration (mangled
 * Freakpot_2; not in the tree): Ralbetec tracks an event of a tracking object by pinging, in the
 * background, the configuration's URLs and the object's own URLs for the event.
 */
public abstract class Freakpot_2 {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final AdExtension.EventConfiguration eventConfiguration;

    protected Freakpot_2(AdExtension.EventConfiguration eventConfiguration) {
        this.eventConfiguration = eventConfiguration;
    }

    protected void Ralbetec(TrackingObject object, TrackEventType eventType, Object eventInfo,
                            AdsType adsType, BMError error, EventData eventData) {
        List<String> urls = new ArrayList<>(eventConfiguration.getUrlList());
        List<String> objectUrls = object.getTrackingUrls(eventType);
        if (objectUrls != null) urls.addAll(objectUrls);
        for (String url : urls) {
            CoreUtils.pingUrlAsync(url, EXECUTOR);
        }
    }
}
