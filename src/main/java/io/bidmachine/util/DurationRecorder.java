package io.bidmachine.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Thread-safe recorder that timestamps relative to [startTime].
 */
public final class DurationRecorder {
    @NotNull
    private final List<Long> timestamps = new CopyOnWriteArrayList<>();

    /**
     * Set at construction, so record() before any reset() measures from object creation.
     */
    @NotNull
    private final AtomicLong startTime = new AtomicLong(System.currentTimeMillis());

    /** Returns session start epoch millis. */
    public long getStartTime() { return startTime.get(); }

    /** Clears all recorded timestamps and sets a new start time. */
    public void reset() {
        // The start moves before the list is cleared; timestamps recorded after the clear are
        // relative to the new start.
        startTime.set(System.currentTimeMillis());
        timestamps.clear();
    }

    /** Number of recorded timestamps. */
    public int size() { return timestamps.size(); }

    /** Records current time minus [startTime]. */
    public void record() {
        // Example: start at 1000 ms and a call at 1250 ms stores 250. A clock moved backwards
        // gives a negative value.
        long timestamp = System.currentTimeMillis() - getStartTime();
        timestamps.add(timestamp);
        CollectionsKt.sort(timestamps);
    }

    /** Returns timestamp at index or null. */
    @Nullable
    public Long valueAtOrNull(int index) {
        return CollectionsKt.getOrNull(timestamps, index);
    }

    /** Returns timestamp at index or 0. */
    public long valueAtOrZero(int index) {
        Long timestamp = valueAtOrNull(index);
        // A null from valueAtOrNull becomes 0, so it cannot be told apart from a stored 0.
        return timestamp != null ? timestamp : 0L;
    }

    /** Returns first timestamp or null. */
    @Nullable
    public Long firstOrNull() {
        return CollectionsKt.firstOrNull(timestamps);
    }

    /** Returns first timestamp or 0. */
    public long firstOrZero() {
        Long timestamp = firstOrNull();
        return timestamp != null ? timestamp : 0L;
    }
}
