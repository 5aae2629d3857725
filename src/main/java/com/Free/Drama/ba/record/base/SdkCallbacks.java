package com.Free.Drama.ba.record.base;

/**
 * What the log SDK tells the app once attribution is in: the attribution (JSON), the tracking id
 * and the report interval in seconds from the SDK config.
 */
public class SdkCallbacks {
    public interface InitListener {
        void onInit(String attribution, String trackingId, int intervalSeconds);
    }
}
