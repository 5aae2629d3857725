/*
 * A second JzvdStd variant with its own layout that forwards progress, start, pause and completion
 * to VideoEventDispatcher and posts EventBus MessageEvents with codes 6 and 5 on surface taps, and
 * 5 when playback starts. While playing or paused, taps toggle playback through clickStart instead
 * of the base control toggle, and controls are dismissed 3 seconds after the timer starts. It
 * reads PlayVideoActivity's static isFirstPlay and isPause flags, shared with DramaVideoPlayer, to
 * seek to saved progress once and to click the start button when the activity is paused.
 */
package com.torlerel.drama.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.ss.MessageEvent;
import com.torlerel.drama.common.Utils.VideoEventDispatcher;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayer2  extends JzvdStd {

    public LinearLayout seekbarParent;

    public VideoPlayer2(Context context){
        super(context);

    }
    public VideoPlayer2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLayoutId() {
        return R.layout.jz_play_video_layout2;
    }


    @Override
    public void init(final Context context) {
        super.init(context);
        // This is a static call, so it changes the display type for every Jzvd player.
        Jzvd.setVideoImageDisplayType(1);
        seekbarParent=(LinearLayout) findViewById(R.id.seekbar_parent);
        
    }
    public boolean isStatePlaying(){
        // A plain state check with no visibility side effects.
        return state==Jzvd.STATE_PLAYING;
    }
    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        VideoEventDispatcher.getInstance().notifyVideoProgress(progress, position, duration);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);

    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // Completion is dispatched here from onCompletion, after the base handling.
        VideoEventDispatcher.getInstance().notifyVideoCompleted();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only taps on the video surface post the events, code 6 first and then code 5.
        if(v.getId()==R.id.surface_container){
            EventBus.getDefault().post(new MessageEvent(6));
            EventBus.getDefault().post(new MessageEvent(5));
        }


    }




    @Override
    public void onClickUiToggle() {
        // In the playing or paused state a tap behaves like the start button; other states keep
        // the base tap behavior.
        if (state == STATE_PLAYING||state == STATE_PAUSE) {
            clickStart();
        }else {
            super.onClickUiToggle();
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();

    }



    @Override
    public void onStatePreparing() {
        super.onStatePreparing();


    }
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg,
                                        int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);

    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();

        // The first player to reach playing clears the shared static flag and seeks to the
        // progress saved for its URL, unless the saved value is 0.
        if (PlayVideoActivity.isFirstPlay) {
            PlayVideoActivity.isFirstPlay = false;
            long savedProgress = JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl());
            if (savedProgress != 0) {
                mediaInterface.seekTo(savedProgress);
            }
        }
        EventBus.getDefault().post(new MessageEvent(5));

        // When the activity flag is set, the start button is clicked in code and the start event
        // is not dispatched; otherwise listeners are told playback started.
        if (PlayVideoActivity.isPause) {
            startButton.performClick();
        }else {
            VideoEventDispatcher.getInstance().notifyVideoStart();
        }


    }



    @Override
    public void onStatePause() {
        super.onStatePause();
        VideoEventDispatcher.getInstance().notifyVideoPause();

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);

    }

    @Override
    public void startDismissControlViewTimer() {
        // Any pending dismiss timer is cancelled first, so only one task is scheduled; the base
        // dismiss task then runs after 3000 ms.
        cancelDismissControlViewTimer();
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        mDismissControlViewTimerTask = new DismissControlViewTimerTask();
        DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 3000);
    }
    public void setSpeed(float speed){
        // Speed changes are ignored until a media interface exists.
        if (mediaInterface == null)
            return;
        mediaInterface.setSpeed(speed);


    }

    @Override
    public void startVideo() {
        try {
            // Exceptions from the base start are logged as warnings and not rethrown.
            super.startVideo();
        } catch (Exception e) {
            LogUtils.logWarn("JZVD","startVideo error:" + e.getMessage());
        }
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        // After the base update, the replay text is always hidden, and in the normal state the
        // start button is made invisible while keeping its space.
        replayTextView.setVisibility(View.GONE);

        if(state==STATE_NORMAL){
            startButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void changeStartButtonSize(int size) {
    }
}
