package io.bidmachine.media3.common;

import androidx.annotation.NonNull;

/**
 * Stands in for media3's Player, relocated under io.bidmachine.media3 (media3 is not served): the
 * playback states, the position of a discontinuity and the listener, with the events ExoVideoPlayer
 * hears.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int DISCONTINUITY_REASON_SEEK = 1;

    final class PositionInfo {
        public final long positionMs;

        public PositionInfo(long positionMs) {
            this.positionMs = positionMs;
        }
    }

    interface Listener {
        default void onPositionDiscontinuity(@NonNull PositionInfo oldPosition, @NonNull PositionInfo newPosition, int reason) {
        }

        default void onPlayerError(@NonNull PlaybackException error) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onVolumeChanged(float volume) {
        }
    }
}
