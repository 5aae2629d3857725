// Stand-in for JiaoZiVideoPlayer's JZMediaInterface (cn.jzvd, not served): the engine a player plays
// through. Here a renderer without decoding: prepare reports prepared on the main looper, and while
// started a clock advances the position; with a known duration it ends the video.
package cn.jzvd;

import android.os.Handler;
import android.os.Looper;

public abstract class JZMediaInterface {
    public Jzvd jzvd;
    public final Handler handler = new Handler(Looper.getMainLooper());
    protected long position;
    protected long duration;
    protected boolean playing;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            position += 1000;
            if (duration > 0 && position >= duration) {
                position = duration;
                playing = false;
                if (jzvd != null) jzvd.onCompletion();
                return;
            }
            if (jzvd != null) jzvd.onProgressTick();
            handler.postDelayed(this, 1000);
        }
    };

    public JZMediaInterface(Jzvd jzvd) {
        this.jzvd = jzvd;
    }

    public void prepare() {
        position = 0;
        handler.post(() -> {
            if (jzvd != null) jzvd.onPrepared();
        });
    }

    public void start() {
        if (playing) return;
        playing = true;
        handler.postDelayed(tick, 1000);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long time) {
        position = time;
    }

    public void release() {
        pause();
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public void setSpeed(float speed) {
    }
}
