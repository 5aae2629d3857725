/*
 * Submits a WorkManager WorkRequest and returns the Operation that tracks that enqueue.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

import androidx.work.Operation;
import androidx.work.WorkRequest;

import org.jetbrains.annotations.NotNull;

public interface WorkScheduler {
    
    @NotNull
    Operation enqueue(@NotNull WorkRequest workRequest);
    
}
