/*
 * Reports progress as total duration and current position in milliseconds, plus a percent value.
 */
package io.bidmachine.rendering.internal;

public interface ProgressListener {

    void onProgress(long durationMs, long positionMs, float percent);
}
