/*
 * Holds the batch interval constants for event processing, both in seconds, plus a shared
 * singleton instance.
 */
package com.moloco.sdk.acm.eventprocessing;

import org.jetbrains.annotations.NotNull;

public final class EventProcessingConstants {
    public static final long BATCH_INTERVAL_SECONDS = 600L;
    
    @NotNull
    public static final EventProcessingConstants INSTANCE = new EventProcessingConstants();
    /**
     * 720 seconds is 12 minutes, which is 120 seconds above the 600-second batch interval.
     */
    public static final long MAX_BATCH_INTERVAL_SECONDS = 720L;
}
