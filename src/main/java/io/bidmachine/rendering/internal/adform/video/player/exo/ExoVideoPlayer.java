/*
 * Adapts a media3 ExoPlayer to the AbstractVideoPlayer hooks. Each do/query/impl override forwards
 * straight to the player. The listener attached in the constructor turns player callbacks back
 * into the base class's notify, report, onPrepared, onComplete and applyVolume calls. Video is
 * drawn by a PlayerView bound to the same player and handed out by getView. Media must be loaded
 * and then prepared before it can play.
 */
package io.bidmachine.rendering.internal.adform.video.player.exo;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.ui.PlayerView;
import io.bidmachine.rendering.internal.adform.video.player.AbstractVideoPlayer;
import io.bidmachine.rendering.utils.NormalizedFloat;

public class ExoVideoPlayer extends AbstractVideoPlayer {

    @NonNull
    private final ExoPlayer player;
    @NonNull
    private final PlayerView playerView;

    public ExoVideoPlayer(@NonNull Context context) {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(new PlayerEventListener());

        playerView = new PlayerView(context);
        playerView.setPlayer(player);
        // Built-in playback controls are turned off, so the view shows only the video surface.
        playerView.setUseController(false);
    }

    @Override
    protected void doLoad(@NonNull Uri videoUri) {
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(videoUri)
                .build();
        // Setting the item only queues it; nothing buffers until doPrepare calls prepare.
        player.setMediaItem(mediaItem);
    }

    @Override
    protected void doSeek(long position) {
        player.seekTo(position);
    }

    @Override
    protected long queryDuration() {
        // ExoPlayer reports an unset-time sentinel here while the duration is still unknown, for
        // example before preparation finishes.
        return player.getDuration();
    }

    @Override
    public @NormalizedFloat float queryVolume() {
        return player.getVolume();
    }

    @Override
    protected void pauseImpl() {
        player.pause();
    }

    @Override
    protected void doPrepare() {
        player.prepare();
    }

    @Override
    protected void doPlay() {
        player.play();
    }

    @Override
    protected void doReset() {
        // Unlike release, stop leaves the player usable, so it can be prepared and played again.
        player.stop();
    }

    @Override
    protected boolean queryPlaying() {
        return player.isPlaying();
    }

    @Override
    protected void doSetVolume(@NormalizedFloat float volume) {
        player.setVolume(volume);
    }

    @Override
    protected long getPositionImpl() {
        return player.getCurrentPosition();
    }

    @Override
    protected boolean queryReady() {
        // Idle, buffering and ended states all count as not ready.
        return player.getPlaybackState() == Player.STATE_READY;
    }

    protected boolean isLive() {
        return false;
    }

    @Override
    public void release() {
        // The base class is released first, then the player, then the view is detached so it holds
        // no reference to the released player.
        super.release();
        player.release();
        playerView.setPlayer(null);
    }

    @Override
    public @NonNull View getView() {
        return playerView;
    }

    protected class PlayerEventListener implements Player.Listener {

        @Override
        public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition,
                                            @NonNull Player.PositionInfo newPosition, int reason) {
            // Fired on seeks and other jumps, so the base class learns the new position without
            // waiting for regular progress.
            ExoVideoPlayer.this.notifyPositionChanged(newPosition.positionMs);
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            ExoVideoPlayer.this.reportError(error);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // The player reports false while buffering or paused, so a rebuffer also reaches the
            // base class as a pause.
            if (isPlaying) {
                ExoVideoPlayer.this.notifyPlaybackResumed();
            } else {
                ExoVideoPlayer.this.notifyPlaybackPaused();
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // Playback states: 3 is ready, 4 is ended.
            if (state == 3) {
                // The ready state is entered again after each seek or rebuffer, so onPrepared can
                // run more than once per load.
                ExoVideoPlayer.this.onPrepared();
            } else if (state == 4) {
                ExoVideoPlayer.this.onComplete();
            }
        }

        @Override
        public void onVolumeChanged(@NormalizedFloat float volume) {
            // Volume set through doSetVolume comes back through this callback as well.
            ExoVideoPlayer.this.applyVolume(volume);
        }
    }
}
