/*
 * Contract for a video player that also acts as mute control, completion listener and refreshable:
 * a caller sets a listener, loads a URI, may prepare ahead, plays and pauses, and finally releases
 * it, while getView supplies the view that shows the video.
 */
package io.bidmachine.rendering.internal.adform.video.player;

import android.net.Uri;
import android.view.View;

import io.bidmachine.rendering.internal.CompletionListener;
import io.bidmachine.rendering.internal.MuteControl;
import io.bidmachine.rendering.internal.Refreshable;
import io.bidmachine.rendering.utils.NormalizedFloat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoPlayer extends MuteControl, CompletionListener, Refreshable {

    void setListener(@Nullable VideoPlayerListener listener);

    /**
     * Releases the player.
     */
    void release();

    void load(@NotNull Uri uri);

    /**
     * Implementations may return a negative value before the duration is known.
     */
    long getDuration();

    @NormalizedFloat
    float getVolume();

    @NotNull
    View getView();

    /**
     * Starts or resumes playback.
     */
    void play();

    /**
     * Pauses current playback
     */
    void pause();

    /**
     * Starts only preparations, not playbacks
     */
    void prepare();
}
