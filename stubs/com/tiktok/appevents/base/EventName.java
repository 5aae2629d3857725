package com.tiktok.appevents.base;

/**
 * Stands in for the TikTok Business SDK's standard event names (the SDK is not served): only the
 * name Solrozo/AdRevenueEvent uses, whose string is the event name the SDK sends.
 */
public enum EventName {
    IMPRESSION_LEVEL_AD_REVENUE("ImpressionLevelAdRevenue");

    private final String eventName;

    EventName(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return eventName;
    }
}
