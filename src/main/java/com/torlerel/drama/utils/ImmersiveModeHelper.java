/*
 * Drives a ShortPlayFragment's immersive mode from one delayed Handler task. The constructor
 * installs a tap detector on the video view and posts a start-immersive request after the delay. A
 * tap leaves immersive mode and rearms the timer, so immersive mode returns after the delay
 * without taps; a swipe changes nothing. Every post goes through scheduleHide, which cancels
 * first, so at most one pending start is queued. The object must be created on a thread with a
 * Looper, since new Handler() binds to it.
 */
package com.torlerel.drama.utils;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.shortplay.api.ShortPlayFragment;

/**
 * 沉浸模式帮助类
 * 负责处理视频播放时的沉浸模式逻辑，包括触屏检测、延迟进入沉浸模式等
 */
public class ImmersiveModeHelper {
    
    private static final String TAG = "ImmersiveModeHelper";
    
    private Activity activity;
    private View videoView;
    private ShortPlayFragment detailFragment;
    private Handler handler;
    private Runnable hideRunnable;
    
    /**
     * Changed by setHideDelay; a new value applies from the next scheduleHide, not to a start
     * already posted.
     */
    private long hideDelayMillis = 3000L;

    public ImmersiveModeHelper(Activity activity, View videoView, ShortPlayFragment detailFragment) {
        Log.e(TAG, "ImmersiveModeHelper: " );
        this.activity = activity;
        this.videoView = videoView;
        this.detailFragment = detailFragment;
        this.handler = new Handler();
        // Kept as one instance so that removeCallbacks in cancelHide matches what postDelayed
        // queued; a fresh method reference each time would not be removed.
        this.hideRunnable = this::requestStartImmersive;

        setupTouchListener();
        scheduleHide();
    }

    private void setupTouchListener() {
        if (videoView == null) {
            return;
        }
        
        videoView.setOnTouchListener(new View.OnTouchListener() {
            // The threshold is in view pixels. For example, a press at (100, 200) and a move to
            // (110, 240) gives dy 40 > 30, so the release counts as a swipe and immersive mode is
            // kept.
            private static final int SWIPE_THRESHOLD = 30;
            
            private float downY = 0;
            private float downX = 0;
            private boolean moved = false;
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        downX = event.getX();
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dy = Math.abs(event.getY() - downY);
                        float dx = Math.abs(event.getX() - downX);
                        
                        if (dy > SWIPE_THRESHOLD || dx > SWIPE_THRESHOLD) {
                            moved = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!moved) {
                            requestStopImmersive();
                            scheduleHide();
                        }
                        break;
                }
                // Returning false leaves the events to the view's own handling.
                return false;
            }
        });
    }

    public void detachTouchListener() {
        if (videoView != null) {
            videoView.setOnTouchListener(null);
            cancelHide();
        }
    }

    public void requestStopImmersive() {
        if (detailFragment == null) {
            return;
        }
        detailFragment.requestStopImmersiveMode();
    }

    public void resumeImmersive() {
        requestStartImmersive();
        scheduleHide();
    }

    public void pauseHide() {
        cancelHide();
    }

    public void setHideDelay(long delayMillis) {
        this.hideDelayMillis = delayMillis;
    }

    public void scheduleHide() {
        cancelHide();
        handler.postDelayed(hideRunnable, hideDelayMillis);
    }

    /**
     * true shows the controls and rearms the timer. false only drops the pending start and leaves
     * the current mode as it is.
     */
    public void setImmersive(boolean immerSwitch) {
        if (immerSwitch){
            requestStopImmersive();
            scheduleHide();
        }else {
            cancelHide();
        }
    }

    public void cancelHide() {
        handler.removeCallbacks(hideRunnable);
    }
    
    public void requestStartImmersive() {
        if (detailFragment == null) {
            return;
        }

        detailFragment.requestStartImmersiveMode();
    }
}
