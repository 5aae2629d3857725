/*
 * Declares player callbacks: changes carry a nullable duration in milliseconds or volume percent,
 * a mute flag, a seek time, or current time with duration, alongside no-argument state notices and
 * a name getter.
 */
package io.bidmachine.rendering.internal.event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlayerEventListener {

    void onDurationChange(@Nullable Integer milliseconds);

    void onVolumeChange(@Nullable Integer percent);

    void onMuteChange(boolean isMuted);

    void onPlay();

    void onSeek(int seekTime);

    void onTimeUpdate(long currentTime, long duration);

    void onUrlOpen(@NotNull String clickAction);

    @NotNull
    String getEventName();

    void onPause();

    void onResume();

    void onComplete();

    void onReplay();

    void onSkip();

    void onFullscreen();

    void onExpand();

    void onCollapse();

    void onError();

    void onClose();
}
