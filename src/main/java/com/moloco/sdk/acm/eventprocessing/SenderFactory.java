/*
 * Declares one factory method that turns a batch of stored event entities into an HttpEventSender
 * for that batch.
 */
package com.moloco.sdk.acm.eventprocessing;

import org.jetbrains.annotations.NotNull;

public interface SenderFactory {
    
    @NotNull
    public com.moloco.sdk.acm.http.HttpEventSender createSender(@NotNull
    java.util.List<com.moloco.sdk.acm.db.EventEntity> batch);
}
