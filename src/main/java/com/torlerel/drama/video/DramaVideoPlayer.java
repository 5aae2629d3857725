/*
 * Customizes the JzvdStd player with a wider seek touch area, tap-to-pause on the video surface
 * and a jump to saved progress on the first play. It also caches the last reported position and
 * duration, so the getters fall back to them when the media interface reports 0. Base player
 * callbacks forward progress, start, pause and completion events to VideoEventDispatcher. Tap,
 * pause and some visibility handling are skipped when AppConfig.isPlayerEnabled() is false.
 */
package com.torlerel.drama.video;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.Free.Drama.R;
import com.Free.Drama.ba.record.base.AppConfig;
import com.Free.Drama.common.Utils.LogUtils;
import com.torlerel.drama.common.Utils.VideoEventDispatcher;

import java.util.HashMap;

public class DramaVideoPlayer extends JzvdStd {

    public LinearLayout seekbarParent;
    /**
     * Last buffer percentage passed to setBufferProgress.
     */
    public int bufferProgressValue = 0;
    public RelativeLayout startLayout;
    /**
     * Last duration from onProgress; getDuration returns it when the media interface reports 0,
     * and reset clears it.
     */
    private long lastDuration;
    /**
     * Wall-clock millis of the latest pause, set by both pauseIfPlaying and onStatePause.
     */
    private long pauseTimestamp = 0;
    private FrameLayout surfaceContainer;
    /**
     * Last position from onProgress; getCurrentPositionWhenPlaying returns it when a live query
     * gives 0, and reset clears it.
     */
    public long lastPosition;
    public Dialog dialog;

    public DramaVideoPlayer(Context context) {
        super(context);
    }

    public DramaVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void init(final Context context) {
        super.init(context);
        // This is a static setting, so it applies to every Jzvd player, not only this instance.
        Jzvd.setVideoImageDisplayType(1);
        // If a view is missing from the layout, the cast or listener setup throws and is only
        // logged. Fields assigned before the failure keep their values, and later listeners are
        // not attached.
        try {
            surfaceContainer = (FrameLayout) findViewById(R.id.surface_container);
            startLayout = (RelativeLayout) findViewById(cn.jzvd.R.id.start_layout);

            seekbarParent = (LinearLayout) findViewById(R.id.seekbar_parent);
            seekbarParent.setOnTouchListener((v, event) -> onSeekbarTouch(v, event));

            surfaceContainer.setOnClickListener(v -> onSurfaceClick(v));
        } catch (Exception e) {
            LogUtils.log("JZVD", "init error:" + e.getMessage());
        }
    }

    /**
     * Touches more than 500 px above or below the progress bar's hit rect return false. Other
     * touches are re-sent to the bar with x clamped to [0, width] relative to its left edge and y
     * fixed at its centre. For example, with left 40 and width 600, a touch at x 700 becomes 600
     * and one at x 20 becomes 0.
     */
    private boolean onSeekbarTouch(View v, MotionEvent event) {
        //把seekbar的y轴坐标变为 进度条的点击区域范围，这样点击头部任意位置 进度条都会随着手势滚动到手指位置，而不用精准点击到那个小圆点
        Rect rect = new Rect();
        try {
            if (progressBar != null) {
                progressBar.getHitRect(rect);

                if (event.getY() < (rect.top - 500) || event.getY() > (rect.bottom + 500)) {
                    return false;
                }
                MotionEvent mp = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(),
                        event.getX() - rect.left < 0 ? 0 : event.getX() - rect.left > rect.width() ? rect.width() : event.getX() - rect.left,
                        rect.top + rect.height() / 2,
                        event.getMetaState());
                return progressBar.onTouchEvent(mp);
            }
        } catch (Exception e) {
        }
        // Reached when there is no progress bar or any step threw, so the touch is not consumed.
        return false;
    }

    private void onSurfaceClick(View v) {
        if(!AppConfig.isPlayerEnabled()){
            return;
        }
        // isPlayingState also changes startLayout visibility, so this check updates the UI before
        // pause or resume runs.
        if (isPlayingState()) {
            Jzvd.goOnPlayOnPause();
            findViewById(R.id.start_other).setVisibility(View.VISIBLE);
        } else {
            Jzvd.goOnPlayOnResume();
            findViewById(R.id.start_other).setVisibility(View.GONE);
        }
    }

    /**
     * Besides returning the answer, it sets startLayout visible while playing and gone in the
     * normal state; other states leave it unchanged. The log call inside runs on every check.
     */
    public boolean isPlayingState() {
        LogUtils.log("bobge","currentState:"+state);
        if (state == STATE_PLAYING){
            startLayout.setVisibility(VISIBLE);
            return true;
        }else {
            if (state == STATE_NORMAL){
                startLayout.setVisibility(GONE);
            }
            return false;
        }
    }

    public void pauseIfPlaying() {
        // The log call already invokes isPlayingState, so its visibility side effect happens even
        // when the player is disabled.
        LogUtils.log("JZVD","onPause isPlay() "+isPlayingState());
        if(!AppConfig.isPlayerEnabled()){
            return;
        }
        if (isPlayingState()) {
            try {
                JzvdStd.goOnPlayOnPause();
                pauseTimestamp = System.currentTimeMillis();
            } catch (Exception e) {
                LogUtils.logWarn("JZVD","JZVideoPlayer.goOnPlayOnPause() error:" + e.getMessage());
            }
        }
    }

    public int getLayoutId() {
        return R.layout.jz_play_video_layout;
    }



    @Override
    public void onCompletion() {
        super.onCompletion();

    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        LogUtils.log("bobge","onStateAutoComplete ");
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();

        // isFirstPlay is a static flag also read by VideoPlayer2; the first player to reach the
        // playing state clears it, so only that one seeks to the progress saved for its URL. A
        // saved value of 0 means no seek.
        if (PlayVideoActivity.isFirstPlay) {
            PlayVideoActivity.isFirstPlay = false;
            long savedProgress = JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl());
            if (savedProgress != 0) {
                mediaInterface.seekTo(savedProgress);
            }

        }

        // The loading spinner is hidden before the enabled check, but the start layout and poster
        // are hidden only when the player is enabled.
        loadingProgressBar.setVisibility(GONE);
        if(!AppConfig.isPlayerEnabled()){
            return;
        }
        startLayout.setVisibility(View.GONE);
        posterImageView.setVisibility(View.GONE);
    }

    @Override
    public void startVideo() {
        // Exceptions from the base start are logged as warnings and not rethrown, so callers
        // continue.
        try {
            super.startVideo();
        } catch (Exception e) {
            LogUtils.logWarn("JZVD","startVideo error:" + e.getMessage());
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        LogUtils.logWarn("JZVD","onStatePause >>>>>>>>:" + getDuration());
        pauseTimestamp = System.currentTimeMillis();
    }


    public void setSpeed(float speed) {
        // Speed changes are ignored until a media interface exists.
        if (mediaInterface == null)
            return;
        mediaInterface.setSpeed(speed);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);

        LogUtils.log("JZVD",state + " onStopTrackingTouch" + seekBar.getProgress());
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        LogUtils.log("JZVD","JZVDATG,setAllControlsVisiblity ");
        // Whatever values were passed, the spinner ends up gone and the start button invisible, so
        // it still keeps its space.
        loadingProgressBar.setVisibility(GONE);
        startButton.setVisibility(INVISIBLE);
    }

    @Override
    public void changeUIToPreparingPlaying() {
        super.changeUIToPreparingPlaying();
        LogUtils.log("JZVD","JZVDATG changeUIToPreparingPlaying ");
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // The spinner is shown while preparing and again in onPrepared; onStatePlaying and
        // setAllControlsVisiblity hide it.
        loadingProgressBar.setVisibility(VISIBLE);
        LogUtils.logWarn("JZVD","onStatePreparing >>>>>>>>:" + getDuration());
    }


    @Override
    public void reset() {
        super.reset();
        // Clearing the caches keeps the getters from returning the previous video's position or
        // duration after a reset.
        lastPosition = 0;
        lastDuration = 0;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.surface_container) {
            event.getAction();
        } else if (id == R.id.bottom_seek_progress) {
            event.getAction();
        }
        return super.onTouch(v, event);
    }

    @Override
    public long getCurrentPositionWhenPlaying() {
        // The live position is read only in the playing, paused and preparing-playing states. An
        // IllegalStateException returns 0 with no fallback, while a 0 reading or any other state
        // returns lastPosition.
        if (mediaInterface == null) {
            return 0;
        }
        long position = 0;
        if (state == STATE_PLAYING ||
                state == STATE_PAUSE ||
                state == STATE_PREPARING_PLAYING) {
            try {
                position = mediaInterface.getCurrentPosition();
            } catch (IllegalStateException e) {
                HashMap<String, String> params = new HashMap<>();
                params.put("error", e.getMessage());
                e.printStackTrace();
                return 0;
            }
        }

        // fall back to the last reported position
        if (position == 0) {
            position = lastPosition;
        }
        return position;
    }

    @Override
    public long getDuration() {
        // Unlike the position getter, the duration is queried in any state; an
        // IllegalStateException returns 0, and a 0 reading falls back to lastDuration.
        long duration = 0;
        try {
            duration = mediaInterface != null ? mediaInterface.getDuration() : 0;
        } catch (IllegalStateException e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("error", e.getMessage());
            e.printStackTrace();
            return 0;
        }

        if (duration == 0) {
            duration = lastDuration;
        }
        return duration;
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        Log.e("JZVD", "onProgress: " + progress + ":::" + position + ":::" + duration);
        super.onProgress(progress, position, duration);
        try {
            // Cache the values first so the getters' fallbacks stay current, then forward them;
            // any exception here is swallowed, so progress handling in the base class has already
            // run.
            lastPosition = position;
            lastDuration = duration;

            VideoEventDispatcher.getInstance().notifyVideoProgress(progress, position, duration);

        } catch (Exception e) {
        }
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        // Counts as completion when the current position is at least 99% of the duration, for
        // example 59400 of 60000.
        long position = getCurrentPositionWhenPlaying();
        // Either value may be the cached fallback when the media interface reports 0.
        long duration = getDuration();
        if (duration > 0 && position >= duration * 0.99) {
            VideoEventDispatcher.getInstance().notifyVideoCompleted();
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        // When buffering ends, the base player's saved buffer state is overwritten with
        // STATE_PREPARED.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            backUpBufferState = STATE_PREPARED;
        }
        LogUtils.log("JZVD","videoplayer onInfo what - " + what + " extra - " + extra);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        loadingProgressBar.setVisibility(VISIBLE);
    }

    /**
     * Replaces the base implementation without calling super, and doubles as an event hook:
     * auto-complete dispatches completion, pause dispatches pause, and preparing dispatches start.
     * Completion can also come from onSeekComplete.
     */
    @Override
    public void updateStartImage() {
        LogUtils.log("JZVD","updateStartImage- \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014state "+state);
        if (state == STATE_PLAYING) {
            startButton.setVisibility(GONE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == STATE_AUTO_COMPLETE) {

            LogUtils.log("JZVD","STATE_AUTO_COMPLETE- \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014"+lastPosition);
            startButton.setVisibility(GONE);
            replayTextView.setVisibility(View.GONE);

            VideoEventDispatcher.getInstance().notifyVideoCompleted();
        } else if (state == STATE_PAUSE) {
            posterImageView.setVisibility(View.GONE);
            VideoEventDispatcher.getInstance().notifyVideoPause();
        } else if (state == STATE_PREPARING_PLAYING) {
            posterImageView.setVisibility(GONE);
        } else if (state == STATE_PREPARING) {
            VideoEventDispatcher.getInstance().notifyVideoStart();

        } else {
            // Remaining states, such as the normal state, show the library's play icon.
            startButton.setImageResource(cn.jzvd.R.drawable.jz_click_play_selector);
            replayTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        bufferProgressValue = bufferProgress;
        // The poster is hidden once buffering exceeds 5; for example, 6 hides it and 5 leaves it.
        if (bufferProgress > 5) {
            posterImageView.setVisibility(GONE);
        }
    }
}
