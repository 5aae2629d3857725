/*
 * Base TrackingObject whose identity is its tracking key; event configuration and tracking URLs
 * are null unless a subclass overrides those getters.
 */
package io.bidmachine.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.AdExtension;

import java.util.List;
import java.util.UUID;

public abstract class TrackingBase implements TrackingObject {

    @NonNull
    private final Object trackingKey;

    /**
     * With no key given, a random UUID is used, so separately created instances get distinct keys
     * in practice.
     */
    public TrackingBase() {
        this(UUID.randomUUID());
    }

    public TrackingBase(@NonNull Object trackingKey) {
        this.trackingKey = trackingKey;
    }

    @Nullable
    @Override
    public AdExtension.EventConfiguration getEventConfiguration() {
        return null;
    }

    @NonNull
    @Override
    public Object getTrackingKey() {
        return trackingKey;
    }

    @Nullable
    @Override
    public List<String> getTrackingUrls(@NonNull TrackEventType eventName) {
        return null;
    }

}
