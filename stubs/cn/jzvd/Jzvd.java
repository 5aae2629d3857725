// Stand-in for JZVideo's Jzvd (cn.jzvd, not served): a FrameLayout player that inflates the
// subclass's layout, builds its media interface, walks the player states (normal, preparing,
// prepared, playing, pause, auto-complete, error) as the interface reports, and ticks progress once
// a second on the main looper while playing. No surface is attached: the interface prepares at once.
package cn.jzvd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Keeps a single active player in the static CURRENT_JZVD, resetting the previous one when another
 * starts, and moves its state as onPrepared, onInfo, onError and onCompletion are called. While
 * playing, a one-second tick on the main looper turns position over duration into a percent for
 * the seek bar. Reset saves the position of a playing or paused video through JZUtils.
 */
public abstract class Jzvd extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {
    public static final int SCREEN_NORMAL = 0;
    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARING_CHANGE_URL = 2;
    public static final int STATE_PREPARING_PLAYING = 3;
    public static final int STATE_PREPARED = 4;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_PAUSE = 6;
    public static final int STATE_AUTO_COMPLETE = 7;
    public static final int STATE_ERROR = 8;
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT = 1;
    public static int VIDEO_IMAGE_DISPLAY_TYPE = 0;
    public static Jzvd CURRENT_JZVD;

    public int state = STATE_IDLE;
    public int screen = SCREEN_NORMAL;
    public JZDataSource jzDataSource;
    public JZMediaInterface mediaInterface;
    public Class mediaInterfaceClass;
    public TextureView textureView;
    public ImageView startButton;
    public SeekBar progressBar;
    public ViewGroup textureViewContainer;
    public int backUpBufferState = -1;
    public long seekToInAdvance;
    protected boolean mTouchingProgressBar;
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            long position = getCurrentPositionWhenPlaying();
            long duration = getDuration();
            onProgress(duration > 0 ? (int) (position * 100 / duration) : 0, position, duration);
            progressHandler.postDelayed(this, 1000);
        }
    };

    public Jzvd(Context context) {
        super(context);
        init(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    public void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        startButton = findViewById(com.Free.Drama.R.id.start);
        progressBar = findViewById(com.Free.Drama.R.id.bottom_seek_progress);
        textureViewContainer = findViewById(com.Free.Drama.R.id.surface_container);
        if (startButton != null) startButton.setOnClickListener(this);
        if (progressBar != null) progressBar.setOnSeekBarChangeListener(this);
        if (textureViewContainer != null) {
            textureViewContainer.setOnClickListener(this);
            textureViewContainer.setOnTouchListener(this);
        }
    }

    public static void setVideoImageDisplayType(int type) {
        VIDEO_IMAGE_DISPLAY_TYPE = type;
    }

    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        this.jzDataSource = jzDataSource;
        this.screen = screen;
        this.mediaInterfaceClass = mediaInterfaceClass;
        onStateNormal();
    }

    public void startVideo() {
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = this;
        try {
            mediaInterface = (JZMediaInterface) mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (textureViewContainer != null) {
            textureViewContainer.removeView(textureView);
            textureView = new TextureView(getContext().getApplicationContext());
            textureViewContainer.addView(textureView, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            textureView = new TextureView(getContext().getApplicationContext());
        }
        onStatePreparing();
        mediaInterface.prepare();
    }

    public void onStateNormal() {
        state = STATE_NORMAL;
        cancelProgressTimer();
        if (mediaInterface != null) mediaInterface.release();
    }

    public void onStatePreparing() {
        state = STATE_PREPARING;
        if (progressBar != null) progressBar.setProgress(0);
    }

    public void onPrepared() {
        state = STATE_PREPARED;
        if (seekToInAdvance != 0) mediaInterface.seekTo(seekToInAdvance);
        seekToInAdvance = 0;
        mediaInterface.start();
    }

    public void onStatePlaying() {
        state = STATE_PLAYING;
        startProgressTimer();
    }

    public void onStatePause() {
        state = STATE_PAUSE;
        cancelProgressTimer();
    }

    public void onStateError() {
        state = STATE_ERROR;
        cancelProgressTimer();
    }

    public void onStateAutoComplete() {
        state = STATE_AUTO_COMPLETE;
        cancelProgressTimer();
        if (progressBar != null) progressBar.setProgress(100);
    }

    public void onInfo(int what, int extra) {
        if (what == 3) { // MEDIA_INFO_VIDEO_RENDERING_START
            if (state == STATE_PREPARED || state == STATE_PREPARING_CHANGE_URL || state == STATE_PREPARING_PLAYING) {
                onStatePlaying();
            }
        } else if (what == 701) { // MEDIA_INFO_BUFFERING_START
            backUpBufferState = state;
            state = STATE_PREPARING_PLAYING;
        } else if (what == 702) { // MEDIA_INFO_BUFFERING_END
            if (backUpBufferState != -1) {
                if (backUpBufferState == STATE_PLAYING) onStatePlaying(); else state = backUpBufferState;
                backUpBufferState = -1;
            }
        }
    }

    public void onError(int what, int extra) {
        if (what != 38 && extra != -38 && what != -38 && extra != 38 && extra != -19) {
            onStateError();
            if (mediaInterface != null) mediaInterface.release();
        }
    }

    public void onCompletion() {
        cancelProgressTimer();
        onStateAutoComplete();
        if (jzDataSource != null) JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0);
        if (mediaInterface != null) mediaInterface.release();
    }

    public void onProgress(int progress, long position, long duration) {
        if (!mTouchingProgressBar && progressBar != null && progress != 0) progressBar.setProgress(progress);
    }

    public void setBufferProgress(int bufferProgress) {
        if (progressBar != null) progressBar.setSecondaryProgress(bufferProgress);
    }

    public void onSeekComplete() {
    }

    /**
     * Empty here, unlike JZVideo's Jzvd, which passes the new video size to its texture view so
     * the picture is scaled.
     */
    public void onVideoSizeChanged(int width, int height) {
    }

    public void reset() {
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), getCurrentPositionWhenPlaying());
        }
        cancelProgressTimer();
        onStateNormal();
        if (CURRENT_JZVD == this) CURRENT_JZVD = null;
    }

    public void clickStart() {
        if (jzDataSource == null || jzDataSource.getCurrentUrl() == null) return;
        if (state == STATE_NORMAL || state == STATE_AUTO_COMPLETE || state == STATE_ERROR) {
            startVideo();
        } else if (state == STATE_PLAYING) {
            mediaInterface.pause();
            onStatePause();
        } else if (state == STATE_PAUSE) {
            mediaInterface.start();
            onStatePlaying();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.Free.Drama.R.id.start) {
            clickStart();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returns false here, so none of the drag-to-seek, volume or brightness gestures
        // that JZVideo's Jzvd handles on the surface take place.
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (state != STATE_PLAYING && state != STATE_PAUSE) return;
        mediaInterface.seekTo(seekBar.getProgress() * getDuration() / 100);
    }

    public long getCurrentPositionWhenPlaying() {
        if (mediaInterface != null && (state == STATE_PLAYING || state == STATE_PAUSE || state == STATE_PREPARING_PLAYING)) {
            return mediaInterface.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        return mediaInterface == null ? 0 : mediaInterface.getDuration();
    }

    public void startProgressTimer() {
        progressHandler.removeCallbacks(progressTick);
        progressHandler.postDelayed(progressTick, 1000);
    }

    public void cancelProgressTimer() {
        progressHandler.removeCallbacks(progressTick);
    }

    public static void goOnPlayOnPause() {
        if (CURRENT_JZVD != null && (CURRENT_JZVD.state == STATE_PLAYING || CURRENT_JZVD.state == STATE_PREPARING_PLAYING)) {
            CURRENT_JZVD.mediaInterface.pause();
            CURRENT_JZVD.onStatePause();
        }
    }

    public static void goOnPlayOnResume() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.state == STATE_PAUSE) {
            CURRENT_JZVD.mediaInterface.start();
            CURRENT_JZVD.onStatePlaying();
        }
    }

    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.reset();
            CURRENT_JZVD = null;
        }
    }
}
