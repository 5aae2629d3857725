/*
 * Callbacks for playback start or stop, visibility changes and completion.
 */
package io.bidmachine.rendering.utils;

public interface PlaybackListener {

    void onPlaybackChanged(boolean playback);

    void onVisibilityChanged(boolean visible);

    void onComplete();

}
