/*
 * Immutable value holder for media download settings: a chunk size, a streaming switch, a minimum
 * streaming playable duration in seconds, and a cache cleanup limit. All four fields are final and
 * set once by the constructor; copy and copy$default build new instances instead of mutating.
 * equals and hashCode use the same four fields, so equal configs hash alike.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class MediaConfig {
    public static final int $stable = 0;
    /**
     * Stored from the constructor's chunkByteSize argument, so field and parameter names differ.
     */
    public final int chunkSize;
    public final boolean isStreamingEnabled;
    public final double minStreamingPlayableDurationOnTimeoutSecs;
    public final int mediaCacheDiskCleanUpLimit;

    public MediaConfig(int chunkByteSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs, int mediaCacheDiskCleanUpLimit) {
        this.chunkSize = chunkByteSize;
        this.isStreamingEnabled = isStreamingEnabled;
        this.minStreamingPlayableDurationOnTimeoutSecs = minStreamingPlayableDurationOnTimeoutSecs;
        this.mediaCacheDiskCleanUpLimit = mediaCacheDiskCleanUpLimit;
    }

    /**
     * component1 to component4 return the fields in constructor order, duplicating the named
     * getters below.
     */
    public final int component1() {
        return this.chunkSize;
    }

    public final boolean component2() {
        return this.isStreamingEnabled;
    }

    public final double component3() {
        return this.minStreamingPlayableDurationOnTimeoutSecs;
    }

    public final int component4() {
        return this.mediaCacheDiskCleanUpLimit;
    }

    public final int getChunkSize() {
        return this.chunkSize;
    }

    public final double getMinStreamingPlayableDurationOnTimeoutSecs() {
        return this.minStreamingPlayableDurationOnTimeoutSecs;
    }

    public final boolean isStreamingEnabled() {
        return this.isStreamingEnabled;
    }

    public final int getMediaCacheDiskCleanUpLimit() {
        return this.mediaCacheDiskCleanUpLimit;
    }

    /**
     * Returns a new instance; the receiver is unchanged since every field is final.
     */
    @NotNull
    public final MediaConfig copy(int chunkByteSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs, int mediaCacheDiskCleanUpLimit) {
        return new MediaConfig(chunkByteSize, isStreamingEnabled, minStreamingPlayableDurationOnTimeoutSecs, mediaCacheDiskCleanUpLimit);
    }

    // Each set bit in the mask keeps the corresponding value of the source config.
    public static MediaConfig copy$default(MediaConfig config, int chunkByteSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs, int mediaCacheDiskCleanUpLimit, int mask, Object marker) {
        // Example: mask 5 (bits 1 and 4) keeps chunkSize and
        // minStreamingPlayableDurationOnTimeoutSecs from config and takes isStreamingEnabled and
        // mediaCacheDiskCleanUpLimit from the arguments; mask 0 uses all four arguments.
        if ((mask & 1) != 0) {
            chunkByteSize = config.chunkSize;
        }
        if ((mask & 2) != 0) {
            isStreamingEnabled = config.isStreamingEnabled;
        }
        boolean resolvedStreamingEnabled = isStreamingEnabled;
        if ((mask & 4) != 0) {
            minStreamingPlayableDurationOnTimeoutSecs = config.minStreamingPlayableDurationOnTimeoutSecs;
        }
        double resolvedDuration = minStreamingPlayableDurationOnTimeoutSecs;
        if ((mask & 8) != 0) {
            mediaCacheDiskCleanUpLimit = config.mediaCacheDiskCleanUpLimit;
        }
        return config.copy(chunkByteSize, resolvedStreamingEnabled, resolvedDuration, mediaCacheDiskCleanUpLimit);
    }

    @Override
    @NotNull
    public String toString() {
        // The default config renders as MediaConfig(chunkSize=512000, isStreamingEnabled=false,
        // minStreamingPlayableDurationOnTimeoutSecs=1.0, mediaCacheDiskCleanUpLimit=209715200).
        return "MediaConfig(chunkSize=" + this.chunkSize + ", isStreamingEnabled=" + this.isStreamingEnabled + ", minStreamingPlayableDurationOnTimeoutSecs=" + this.minStreamingPlayableDurationOnTimeoutSecs + ", mediaCacheDiskCleanUpLimit=" + this.mediaCacheDiskCleanUpLimit + ')';
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with multiplier 31 in declaration order, matching the fields
        // equals compares.
        return ((((((Integer.hashCode(this.chunkSize) * 31) + Boolean.hashCode(this.isStreamingEnabled)) * 31) + Double.hashCode(this.minStreamingPlayableDurationOnTimeoutSecs)) * 31) + Integer.hashCode(this.mediaCacheDiskCleanUpLimit));
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaConfig)) {
            return false;
        }
        MediaConfig that = (MediaConfig) other;
        if (this.chunkSize != that.chunkSize) {
            return false;
        }
        if (this.isStreamingEnabled != that.isStreamingEnabled) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.minStreamingPlayableDurationOnTimeoutSecs, that.minStreamingPlayableDurationOnTimeoutSecs) != 0) {
            return false;
        }
        return this.mediaCacheDiskCleanUpLimit == that.mediaCacheDiskCleanUpLimit;
    }
}
