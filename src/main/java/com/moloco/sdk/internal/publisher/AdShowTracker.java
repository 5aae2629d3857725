/*
 * Contract for recording an ad show: its start, how long it lasted and any show error. Each call
 * takes AdMetadata, which may be null.
 */
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.internal.ShowError;
import com.moloco.sdk.internal.ortb.model.AdMetadata;
import com.moloco.sdk.publisher.MolocoAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdShowTracker {
   void trackAdShowStart(@NotNull MolocoAd ad, @Nullable AdMetadata metadata);

   void trackAdShowDuration(@NotNull MolocoAd ad, long duration, @Nullable AdMetadata metadata);

   void trackAdShowError(@NotNull ShowError error, @Nullable AdMetadata metadata);
}
