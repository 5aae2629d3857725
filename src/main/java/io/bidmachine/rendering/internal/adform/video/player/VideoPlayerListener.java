package io.bidmachine.rendering.internal.adform.video.player;

import errors.PlayerError;

import io.bidmachine.rendering.utils.NormalizedFloat;

import org.jetbrains.annotations.NotNull;

/**
 * Receives playback events from a VideoPlayer. In AbstractVideoPlayer, onStarted fires once on
 * first preparation, and onStart and the quartile callbacks fire in order from periodic position
 * checks. onFinishedOrError fires once per playback cycle; after it, every callback except
 * onStarted is dropped until refresh(). onFatalError is always followed by onFinishedOrError.
 */
public interface VideoPlayerListener {

    /**
     * Calls when video is starting.
     */
    void onStart(@NotNull VideoPlayer player);

    /**
     * Calls when player position changes; the position is checked periodically.
     *
     * @param positionMs is player position in milliseconds
     */
    void onPositionChanged(@NotNull VideoPlayer player, long positionMs);

    /**
     * Calls when video has been paused.
     */
    void onPaused(@NotNull VideoPlayer player);

    /**
     * Calls when video has been resumed.
     */
    void onPlaying(@NotNull VideoPlayer player);

    /**
     * Calls when video ends (complete or throwable).
     */
    void onFinishedOrError(@NotNull VideoPlayer player);

    /**
     * Calls when sound is muted/unmuted.
     *
     * @param isMuted value
     */
    void onMuteChanged(@NotNull VideoPlayer player, boolean isMuted);

    /**
     * Calls when video has played first fourth (25%) of the video.
     */
    void onFirstQuartile(@NotNull VideoPlayer player);

    /**
     * Calls when video has played half (50%) of the video.
     */
    void onMidpoint(@NotNull VideoPlayer player);

    /**
     * Calls when video has played third fourth (75%) of the video.
     */
    void onThirdQuartile(@NotNull VideoPlayer player);

    /**
     * Calls when playback reaches the end of the video.
     */
    void onEnded(@NotNull VideoPlayer player);

    /**
     * Calls when error occurs in some player state.
     */
    void onError(@NotNull VideoPlayer player, @NotNull PlayerError error);

    /**
     * Calls when error occurs after playback was requested; playback is finished afterwards.
     */
    void onFatalError(@NotNull VideoPlayer player, @NotNull PlayerError error);

    /**
     * Calls once, when the player has been prepared for the first time.
     */
    void onStarted(@NotNull VideoPlayer player);

    /**
     * Calls when volume changes.
     */
    void onVolumeChanged(@NotNull VideoPlayer player, @NormalizedFloat float volume);
}
