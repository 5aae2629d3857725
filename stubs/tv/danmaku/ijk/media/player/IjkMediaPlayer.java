// Stand-in for ijkplayer's IjkMediaPlayer (a native decoder, not served): decodes nothing. It walks
// prepared -> started (rendering start) -> completion on the main looper, its position advancing with
// the clock at the set speed. The duration is the episode length that data/dramas.json gives the
// drama of a ".../videos/<id>/<n>.mp4" URL (or of a cached file with that name), else 60 s.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * Unlike ijkplayer, which decodes through native code and reports failures through
 * OnErrorListener, nothing here ever fails: the error listener is stored but never called.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    private static final Pattern EPISODE = Pattern.compile("videos/(\\d+)/");

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnBufferingUpdateListener onBuffering;
    private OnSeekCompleteListener onSeekComplete;
    private OnVideoSizeChangedListener onVideoSize;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private String source;
    private long duration;
    private long position;
    private long startedAt = -1;
    private float speed = 1f;
    private boolean looping;
    private boolean prepared;
    private final Runnable end = this::reachEnd;

    /**
     * Options are ignored here, while ijkplayer passes them to its native player.
     */
    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setAudioStreamType(int type) {
    }

    public void setScreenOnWhilePlaying(boolean on) {
    }

    /**
     * The surface is ignored, so nothing is ever drawn, unlike ijkplayer, which renders frames to
     * it.
     */
    public void setSurface(Surface surface) {
    }

    public void setVolume(float left, float right) {
    }

    public void setDataSource(String path) {
        source = path;
    }

    public void setDataSource(IMediaDataSource dataSource) {
        source = String.valueOf(dataSource);
    }

    public void prepareAsync() {
        duration = lengthOf(source);
        main.post(() -> {
            prepared = true;
            // A fixed 720x1280 size with a 1:1 sample aspect is reported whatever the source,
            // where ijkplayer reports the decoded stream's size.
            if (onVideoSize != null) onVideoSize.onVideoSizeChanged(this, 720, 1280, 1, 1);
            if (onBuffering != null) onBuffering.onBufferingUpdate(this, 100);
            if (onPrepared != null) onPrepared.onPrepared(this);
        });
    }

    public void start() {
        if (!prepared || startedAt >= 0) return;
        startedAt = SystemClock.uptimeMillis();
        main.postDelayed(end, (long) ((duration - position) / speed));
        main.post(() -> {
            if (onInfo != null) onInfo.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        });
    }

    public void pause() {
        if (startedAt < 0) return;
        position = getCurrentPosition();
        startedAt = -1;
        main.removeCallbacks(end);
    }

    public boolean isPlaying() {
        return startedAt >= 0;
    }

    public void seekTo(long msec) {
        boolean playing = isPlaying();
        pause();
        position = Math.max(0, Math.min(msec, duration));
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            main.postDelayed(end, (long) ((duration - position) / speed));
        }
        main.post(() -> {
            if (onSeekComplete != null) onSeekComplete.onSeekComplete(this);
        });
    }

    public long getCurrentPosition() {
        if (startedAt < 0) return position;
        return Math.min(duration, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    public long getDuration() {
        return prepared ? duration : 0;
    }

    public void setSpeed(float speed) {
        boolean playing = isPlaying();
        pause();
        this.speed = speed <= 0 ? 1f : speed;
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            main.postDelayed(end, (long) ((duration - position) / this.speed));
        }
    }

    /**
     * Fixed here, unlike ijkplayer, which returns the decoded video's width.
     */
    public int getVideoWidth() {
        return 720;
    }

    public int getVideoHeight() {
        return 1280;
    }

    public void reset() {
        pause();
        prepared = false;
        position = 0;
    }

    public void release() {
        reset();
        onPrepared = null;
        onCompletion = null;
        onInfo = null;
    }

    private void reachEnd() {
        position = duration;
        startedAt = -1;
        if (looping) {
            position = 0;
            start();
            return;
        }
        if (onCompletion != null) onCompletion.onCompletion(this);
    }

    private static long lengthOf(String url) {
        if (url != null) {
            Matcher m = EPISODE.matcher(url);
            if (m.find()) {
                try (InputStream in = IjkMediaPlayer.class.getClassLoader().getResourceAsStream("shortplay/dramas.json")) {
                    if (in != null) {
                        JSONArray dramas = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("dramas");
                        for (int i = 0; i < dramas.length(); i++) {
                            JSONObject d = dramas.getJSONObject(i);
                            if (String.valueOf(d.optLong("id")).equals(m.group(1))) {
                                return d.optLong("episode_seconds", 60) * 1000;
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return 60_000;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        onBuffering = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekComplete = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        onVideoSize = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    /**
     * The listener is dropped, so no subtitle lines ever arrive.
     */
    public void setOnTimedTextListener(OnTimedTextListener l) {
    }
}
