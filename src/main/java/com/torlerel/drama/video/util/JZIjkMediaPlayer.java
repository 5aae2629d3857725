/*
 * Plugs ijkplayer into the JZVD player interface. prepare() releases any earlier player, starts a
 * media HandlerThread, and on that thread builds and configures an IjkMediaPlayer. It then gives
 * the player a cached local file or a proxied URL and prepares it asynchronously. Player events
 * come back through the listener methods and are re-posted to jzvd. release() hands teardown of
 * the player and thread to that media thread and clears the fields at once. Each available surface
 * texture triggers prepare(), reusing a texture kept in JZMediaInterface.SAVED_SURFACE.
 */
package com.torlerel.drama.video.util;

import datasource.FileMediaDataSource;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import com.Free.Drama.app.MineApplication;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.ScreenUtils;
import com.Free.Drama.common.Utils.SharedPrefs;

import java.io.File;
import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

public class JZIjkMediaPlayer extends JZMediaInterface implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnTimedTextListener {
    private static final String TAG = "JZIjkMediaPlayer";

    IjkMediaPlayer ijkMediaPlayer;

    /**
     * Static, so every instance shares it and setType changes how all players report video size. A
     * value of 2 passes the decoded size through, and any other value, including the default 1,
     * scales to the screen height.
     */
    private static int mType = 1;

    public static void setType(int type) {
        mType = type;
    }

    public JZIjkMediaPlayer(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 both before prepare() has created a player and when the player throws.
        try {
            return ijkMediaPlayer != null ? ijkMediaPlayer.getCurrentPosition() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        return ijkMediaPlayer == null ? 0 : ijkMediaPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        // Unlike pause and start, this method and seekTo, setSpeed, setSurface and setVolume have
        // no null check and assume prepare()'s media task has already created the player.
        return ijkMediaPlayer.isPlaying();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, final int i) {
        // Listener callbacks are re-posted through handler, which prepare() creates on its calling
        // thread, so jzvd receives them there rather than on the player's thread.
        handler.post(() -> jzvd.setBufferProgress(i));
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        handler.post(() -> jzvd.onCompletion());
    }

    @Override
    public boolean onError(IMediaPlayer mp, final int what, final int extra) {
        // Errors are forwarded to jzvd on the callback thread.
        handler.post(() -> jzvd.onError(what, extra));
        // Returning true marks the error as handled, so, as with Android's MediaPlayer, no
        // completion callback follows it.
        return true;
    }

    /**
     * Check if the error code is one of -1004 or -10000.
     */
    private boolean isHardwareDecodeError(int what) {
        return what == -1004
                || what == -10000;
    }

    /**
     * Retry playback with hardware decode disabled (soft decode fallback).
     */
    private void retryWithSoftDecode() {
        // reset() returns the player to its idle state, which it must be in before options and a
        // new data source can be applied.
        ijkMediaPlayer.reset();
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        try {
            String url = jzvd.jzDataSource.getCurrentUrl().toString();
            // Uses the same source choice as prepare(): the cached file when there is one, the raw
            // URL if that file fails to open, and otherwise the proxy's URL. Any other failure is
            // swallowed.
            if (MineApplication.getProxy().isCached(url)) {
                File file = MineApplication.getProxy().getCacheFile(url);
                try {
                    ijkMediaPlayer.setDataSource(new FileMediaDataSource(file));
                } catch (IOException e) {
                    e.printStackTrace();
                    ijkMediaPlayer.setDataSource(url);
                }
            } else {
                ijkMediaPlayer.setDataSource(MineApplication.getProxy().getProxyUrl(jzvd.jzDataSource.getCurrentUrl().toString()));
            }
            ijkMediaPlayer.prepareAsync();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        handler.post(() -> jzvd.onInfo(what, extra));
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        handler.post(() -> jzvd.onPrepared());
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        handler.post(() -> jzvd.onSeekComplete());
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sar_num, int sar_den) {
        // Mode 2 passes the video's own size. Otherwise the height becomes the screen height and
        // the width keeps the aspect ratio, multiplying before dividing so integer division does
        // not truncate to 0. For example, a 2400 screen and a 720x1280 video give 2400*720/1280 =
        // 1350 wide by 2400 high.
        if (mType == 2)
            handler.post(() -> jzvd.onVideoSizeChanged(iMediaPlayer.getVideoWidth(), iMediaPlayer.getVideoHeight()));
        else {
            handler.post(() -> jzvd.onVideoSizeChanged(ScreenUtils.getScreenHeight(MineApplication.getAppContext()) * iMediaPlayer.getVideoWidth() / iMediaPlayer.getVideoHeight(), ScreenUtils.getScreenHeight(MineApplication.getAppContext())));
        }
    }

    @Override
    public void pause() {
        if (ijkMediaPlayer != null) ijkMediaPlayer.pause();
    }

    @Override
    public void prepare() {
        // Tears down any previous player and media thread first, so each prepare() starts with a
        // fresh HandlerThread and player.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        handler = new Handler();

        // Creating and configuring the player runs on the media thread, so this method returns at
        // once.
        mMediaHandler.post(() -> {
            try {
                ijkMediaPlayer = new IjkMediaPlayer();
                if (jzvd != null && jzvd.jzDataSource != null)
                    ijkMediaPlayer.setLooping(jzvd.jzDataSource.looping);

                if (ijkMediaPlayer == null) return;
                ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // A stored play_video_speed preference wins. Without one, the default is 1.0 when
                // the account's speed value equals s0, and 1.25 otherwise, including when that
                // value is null.
                float speed = SharedPrefs.getFloat("file_user_data", "play_video_speed",
                        !"s0".equals(UserAccountManager.getInstance().getPlaySpeedAb()) ? 1.25f : 1.0f);
                ijkMediaPlayer.setSpeed(speed);

                // Player configuration
                // Decode
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 60);
                // With 0, prepareAsync does not start playback on its own, and start() must be
                // called once the player is prepared.
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
                // Network & Transport
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
                // Codec
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 8);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);
                // Network & Buffering
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 25600);      // 25KB
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 100000); // 0.1s
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 1843200);  // 1.8MB
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 0);                 // Don't buffer all
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtbufsize", 921600);     // Low live/short buffer
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 1);
                ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "prefetch-buffer-size", 512 * 1024);

                // Event callbacks
                ijkMediaPlayer.setOnPreparedListener(this);
                ijkMediaPlayer.setOnVideoSizeChangedListener(this);
                ijkMediaPlayer.setOnCompletionListener(this);
                ijkMediaPlayer.setOnErrorListener(this);
                ijkMediaPlayer.setOnInfoListener(this);
                ijkMediaPlayer.setOnBufferingUpdateListener(this);
                ijkMediaPlayer.setOnSeekCompleteListener(this);
                ijkMediaPlayer.setOnTimedTextListener(this);

                // Data source: cached file if present, otherwise the proxied URL
                if (ijkMediaPlayer == null) return;
                String videoUrl = jzvd.jzDataSource.getCurrentUrl().toString();
                // A cached video is read from the local file. An IOException while opening that
                // file falls back to the original URL, not the proxy's, and an uncached video
                // streams through the proxy's URL.
                if (MineApplication.getProxy().isCached(videoUrl)) {
                    File file = MineApplication.getProxy().getCacheFile(videoUrl);
                    try {
                        FileMediaDataSource ijkMediaDataSource = new FileMediaDataSource(file);
                        ijkMediaPlayer.setDataSource(ijkMediaDataSource);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ijkMediaPlayer.setDataSource(videoUrl);
                    }
                } else {
                    ijkMediaPlayer.setDataSource(MineApplication.getProxy().getProxyUrl(jzvd.jzDataSource.getCurrentUrl().toString()));
                }
                ijkMediaPlayer.setScreenOnWhilePlaying(true);
                ijkMediaPlayer.prepareAsync();
                // Output is attached only if the TextureView already has a SurfaceTexture, which a
                // new Surface wraps.
                if (ijkMediaPlayer != null && jzvd.textureView.getSurfaceTexture() != null)
                    ijkMediaPlayer.setSurface(new Surface(jzvd.textureView.getSurfaceTexture()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void release() {
        // This is a no-op until prepare() has created the media thread and its handler. The fields
        // are copied into locals because a following prepare() reassigns them before the posted
        // task runs.
        if (mMediaHandler != null && mMediaHandlerThread != null) {
            HandlerThread tmpMediaHandlerThread = mMediaHandlerThread;
            IjkMediaPlayer tmpMediaPlayer = ijkMediaPlayer;
            // With no player yet, pending media-thread tasks such as a queued prepare task are
            // dropped, so none of them creates a player after this release.
            if (tmpMediaPlayer == null) mMediaHandler.removeCallbacksAndMessages(null);
            // Cleared so that the next onSurfaceTextureAvailable stores its new texture instead of
            // reattaching the old one.
            JZMediaInterface.SAVED_SURFACE = null;
            // Queued behind any media-thread work still pending, this releases the player and then
            // quits the thread.
            mMediaHandler.post(() -> {
                if (tmpMediaPlayer != null) {
                    tmpMediaPlayer.setSurface(null);
                    tmpMediaPlayer.release();
                }
                tmpMediaHandlerThread.quit();
            });
            // Cleared at once, so getCurrentPosition and getDuration return 0, and pause and start
            // do nothing until the next prepare().
            mMediaHandler = null;
            ijkMediaPlayer = null;
        }
    }

    @Override
    public void seekTo(long time) {
        ijkMediaPlayer.seekTo(time);
    }

    @Override
    public void setSpeed(float speed) {
        ijkMediaPlayer.setSpeed(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        ijkMediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        ijkMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void start() {
        if (ijkMediaPlayer != null) ijkMediaPlayer.start();
    }

    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first available texture is kept. Later ones are replaced on the TextureView by the
        // saved texture, so video continues on the same one, and both paths rebuild the player
        // with prepare().
        if (JZMediaInterface.SAVED_SURFACE == null) {
            JZMediaInterface.SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(JZMediaInterface.SAVED_SURFACE);
            prepare();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture, which lets
        // SAVED_SURFACE be reattached later.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

}
