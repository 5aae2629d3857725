// Stand-in for JZVideo's JzvdStd (cn.jzvd, not served): the standard controls over Jzvd (poster,
// loading bar, replay text, bottom bar) shown per state, the tap toggle of the controls and their
// dismiss timer.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Each state callback first runs Jzvd's, then sets the visibility of the poster, loading bar,
 * start button and bottom bar. A tap on the surface shows the bottom bar, and a shared static
 * Timer hides it again after 2.5 seconds unless the player is normal, failed or finished.
 */
public abstract class JzvdStd extends Jzvd {
    protected static Timer DISMISS_CONTROL_VIEW_TIMER;
    protected DismissControlViewTimerTask mDismissControlViewTimerTask;
    public ImageView posterImageView;
    public ProgressBar loadingProgressBar;
    public TextView replayTextView;
    public View bottomContainer;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        posterImageView = findViewById(com.Free.Drama.R.id.poster);
        loadingProgressBar = findViewById(com.Free.Drama.R.id.loading);
        replayTextView = findViewById(com.Free.Drama.R.id.replay_text);
        bottomContainer = findViewById(com.Free.Drama.R.id.layout_bottom);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        cancelDismissControlViewTimer();
        setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
        updateStartImage();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        cancelDismissControlViewTimer();
        setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    public void changeUIToPreparingPlaying() {
        setAllControlsVisiblity(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    /**
     * The top container, bottom progress bar and retry layout arguments are ignored here, while
     * JZVideo's JzvdStd applies all seven visibilities.
     */
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        if (bottomContainer != null) bottomContainer.setVisibility(bottomCon);
        if (startButton != null) startButton.setVisibility(startBtn);
        if (loadingProgressBar != null) loadingProgressBar.setVisibility(loadingPro);
        if (posterImageView != null) posterImageView.setVisibility(thumbImg);
    }

    /**
     * Only visibility changes here, whereas JZVideo's JzvdStd also swaps the start button's
     * picture to play, pause or replay for the state.
     */
    public void updateStartImage() {
        if (startButton == null) return;
        if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
        } else {
            startButton.setVisibility(VISIBLE);
        }
        if (replayTextView != null) replayTextView.setVisibility(state == STATE_AUTO_COMPLETE ? VISIBLE : GONE);
    }

    public void changeStartButtonSize(int size) {
        if (startButton == null) return;
        startButton.getLayoutParams().width = size;
        startButton.getLayoutParams().height = size;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.Free.Drama.R.id.surface_container) {
            onClickUiToggle();
        }
    }

    public void onClickUiToggle() {
        if (bottomContainer == null) return;
        if (bottomContainer.getVisibility() != VISIBLE) {
            bottomContainer.setVisibility(VISIBLE);
            startDismissControlViewTimer();
        } else {
            dissmissControlView();
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        cancelDismissControlViewTimer();
    }

    @Override
    public void reset() {
        super.reset();
        cancelDismissControlViewTimer();
    }

    public void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        mDismissControlViewTimerTask = new DismissControlViewTimerTask();
        DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 2500);
    }

    public void cancelDismissControlViewTimer() {
        if (DISMISS_CONTROL_VIEW_TIMER != null) DISMISS_CONTROL_VIEW_TIMER.cancel();
        if (mDismissControlViewTimerTask != null) mDismissControlViewTimerTask.cancel();
    }

    public void dissmissControlView() {
        if (state != STATE_NORMAL && state != STATE_ERROR && state != STATE_AUTO_COMPLETE && bottomContainer != null) {
            bottomContainer.setVisibility(INVISIBLE);
        }
    }

    public class DismissControlViewTimerTask extends TimerTask {
        @Override
        public void run() {
            post(JzvdStd.this::dissmissControlView);
        }
    }
}
