package io.bidmachine.media3.exoplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.Player;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for media3's ExoPlayer, relocated under io.bidmachine.media3 (media3 is not served):
 * a player that decodes nothing and walks its states on the main looper. prepare goes through
 * buffering to ready (a missing local file is a playback error instead), taking the duration from
 * MediaMetadataRetriever or else 10 s; play advances the position with the clock and ends at the
 * duration (not playing, then ended); pause, seek, volume, stop and release as the API says.
 */
public class ExoPlayer implements Player {

    static final long DEFAULT_DURATION_MS = 10_000;

    @NonNull
    private final Context context;
    @NonNull
    private final Handler handler = new Handler(Looper.getMainLooper());
    @NonNull
    private final List<Listener> listeners = new ArrayList<>();
    @NonNull
    private final Runnable endTask = this::onEnded;
    @Nullable
    private MediaItem mediaItem;
    private int state = STATE_IDLE;
    private boolean playing;
    private long durationMs = -9223372036854775807L; // media3's C.TIME_UNSET
    private long positionMs;
    private long playStartedAt;
    private float volume = 1f;

    private ExoPlayer(@NonNull Context context) {
        this.context = context;
    }

    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void setMediaItem(@NonNull MediaItem mediaItem) {
        // ExoPlayer reloads when it gets a new item, but this stub keeps the old state and
        // duration, and prepare acts only from idle.
        this.mediaItem = mediaItem;
        positionMs = 0;
    }

    public void prepare() {
        if (mediaItem == null || state != STATE_IDLE) return;
        setState(STATE_BUFFERING);
        final Uri uri = mediaItem.uri;
        handler.post(() -> {
            if (state != STATE_BUFFERING) return;
            // Only a file URI whose path is missing fails here; other schemes, even an unreachable
            // http URL, reach ready, where ExoPlayer would report a load error.
            if (uri == null || ("file".equals(uri.getScheme()) && !new File(String.valueOf(uri.getPath())).exists())) {
                setState(STATE_IDLE);
                PlaybackException error = new PlaybackException("Source not found: " + uri, PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND);
                for (Listener listener : new ArrayList<>(listeners)) listener.onPlayerError(error);
                return;
            }
            durationMs = readDuration(uri);
            setState(STATE_READY);
        });
    }

    public void play() {
        // A call made before ready is dropped, unlike ExoPlayer, whose play sets playWhenReady and
        // starts once ready.
        if (playing || state != STATE_READY) return;
        playing = true;
        playStartedAt = SystemClock.uptimeMillis();
        handler.postDelayed(endTask, Math.max(0, durationMs - positionMs));
        for (Listener listener : new ArrayList<>(listeners)) listener.onIsPlayingChanged(true);
    }

    public void pause() {
        if (!playing) return;
        positionMs = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(endTask);
        for (Listener listener : new ArrayList<>(listeners)) listener.onIsPlayingChanged(false);
    }

    /**
     * The state is left as it is, so after ended a later play stays ignored, unlike ExoPlayer,
     * where a seek leaves the ended state.
     */
    public void seekTo(long position) {
        PositionInfo old = new PositionInfo(getCurrentPosition());
        positionMs = Math.max(0, durationMs > 0 ? Math.min(position, durationMs) : position);
        playStartedAt = SystemClock.uptimeMillis();
        if (playing) {
            handler.removeCallbacks(endTask);
            handler.postDelayed(endTask, Math.max(0, durationMs - positionMs));
        }
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPositionDiscontinuity(old, new PositionInfo(positionMs), DISCONTINUITY_REASON_SEEK);
        }
    }

    public void stop() {
        pause();
        handler.removeCallbacksAndMessages(null);
        if (state != STATE_IDLE) setState(STATE_IDLE);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        state = STATE_IDLE;
        listeners.clear();
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getPlaybackState() {
        return state;
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        return playing ? Math.min(positionMs + SystemClock.uptimeMillis() - playStartedAt, durationMs) : positionMs;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        // The volume is kept as given, while ExoPlayer first clamps it to 0..1.
        if (this.volume == volume) return;
        this.volume = volume;
        for (Listener listener : new ArrayList<>(listeners)) listener.onVolumeChanged(volume);
    }

    private void onEnded() {
        positionMs = durationMs;
        playing = false;
        for (Listener listener : new ArrayList<>(listeners)) listener.onIsPlayingChanged(false);
        setState(STATE_ENDED);
    }

    private void setState(int newState) {
        state = newState;
        for (Listener listener : new ArrayList<>(listeners)) listener.onPlaybackStateChanged(newState);
    }

    private long readDuration(@NonNull Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value != null ? Long.parseLong(value) : DEFAULT_DURATION_MS;
        } catch (Exception e) {
            return DEFAULT_DURATION_MS;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static final class Builder {
        @NonNull
        private final Context context;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new ExoPlayer(context);
        }
    }
}
