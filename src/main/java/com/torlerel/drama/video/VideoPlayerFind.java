/*
 * Customises the JzvdStd player with its own layout and fill-parent image scaling, keeps a handle
 * on the seek bar container, and hides the replay label and, after auto-completion, the start
 * button. Each playback callback runs the base behaviour first. Surface taps, progress, start and
 * completion are then passed to the shared VideoEventDispatcher singleton, so other code can react
 * to this player without holding a reference to it.
 */
package com.torlerel.drama.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.LogUtils;
import com.torlerel.drama.common.Utils.VideoEventDispatcher;

public class VideoPlayerFind extends JzvdStd {
    public VideoPlayerFind(Context context) {
        super(context);
    }

    public VideoPlayerFind(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static, so one value is shared by every player instance; onStatePlaying reads it to choose
     * between tapping the start button and announcing the start.
     */
    public static boolean autoPlay;


    /**
     * Compares the state field with 5; every other state returns false.
     */
    public boolean isVideoPlaying() {
        return state == 5;
    }

    @Override
    public void changeStartButtonSize(int size) {

    }

    public LinearLayout seekBarParent;

    @Override
    public int getLayoutId() {
        return R.layout.jz_play_find_video_layout;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init(final Context context) {
        super.init(context);
        // Called on the Jzvd class rather than on this instance, and repeated each time a player
        // is initialised.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
        try {
            // If the lookup throws, the error is only logged and seekBarParent stays null.
            seekBarParent = findViewById(R.id.seekbar_parent);
        } catch (Exception e) {
            LogUtils.log("JZVD", "init error:" + e.getMessage());
        }
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        // Runs after the base update so these hides take effect last: the replay label is always
        // hidden, and the start button is hidden once playback has auto-completed.
        replayTextView.setVisibility(GONE);
        if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(GONE);
        }

    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        LogUtils.log("JZVD", "JZVDATG,setAllControlsVisiblity ");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base click handling above has already run; only the dispatcher notification is
        // skipped when ClickUtils reports a repeated click on the same view id.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.surface_container) {
            VideoEventDispatcher.getInstance().notifyVideoClick();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }


    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        VideoEventDispatcher.getInstance().notifyVideoProgress(progress, position, duration);

    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // With autoPlay set, the start button is clicked in code and no start event reaches the
        // dispatcher.
        if (autoPlay) {
            startButton.performClick();
        } else {
            VideoEventDispatcher.getInstance().notifyVideoStart();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        LogUtils.log("JZVD", state + " onStopTrackingTouch");
    }

    @Override
    public void onCompletion() {

        super.onCompletion();
        VideoEventDispatcher.getInstance().notifyVideoCompleted();
    }


    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);


    }


    @Override
    public void startVideo() {
        // Exceptions from starting playback are logged as a warning and swallowed, so the caller
        // gets no sign that the start failed.
        try {
            super.startVideo();
        } catch (Exception e) {
            LogUtils.logWarn("JZVD", "startVideo error:" + e.getMessage());
        }
    }
}
