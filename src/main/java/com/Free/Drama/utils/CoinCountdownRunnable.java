/*
 * Updates the coin guide's seconds label once a second on the given handler, and closes the guide
 * when the count runs out or the guide is already gone. It shares the guide and pending-tick slots
 * with the GuideUtils click handlers. It ends through GuideUtils.dismissGuideCountdown, so the
 * callback gets true just as it does after a tap.
 */
package com.Free.Drama.utils;

import android.os.Handler;
import android.widget.TextView;

import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.app.hubert.guide.core.Controller;

class CoinCountdownRunnable implements Runnable {
    int remainingSeconds;
    final Controller[] guideRef;
    final TextView tvBtnSeconds;
    final Handler handler;
    final Runnable[] countdownRunnableRef;
    final SimpleCallBack simpleCallBack;

    CoinCountdownRunnable(final Controller[] guideRef, final TextView tvBtnSeconds, final Handler handler, final Runnable[] countdownRunnableRef, final SimpleCallBack simpleCallBack) {
        this.remainingSeconds = GuideUtils.COUNTDOWN_SECONDS;
        this.guideRef = guideRef;
        this.tvBtnSeconds = tvBtnSeconds;
        this.handler = handler;
        this.countdownRunnableRef = countdownRunnableRef;
        this.simpleCallBack = simpleCallBack;
    }

    @Override
    public void run() {
        // A null guide slot means a click has already dismissed the guide. Starting from 10, the
        // label shows 10 down to 1, and the run after 1 finds 0 and dismisses, about ten seconds
        // after the first post.
        if (guideRef[0] != null && remainingSeconds > 0) {
            if (tvBtnSeconds != null) {
                tvBtnSeconds.setText("(" + remainingSeconds + "s)");
            }
            remainingSeconds--;
            handler.postDelayed(this, 1000);
        } else {
            GuideUtils.dismissGuideCountdown(guideRef, handler, countdownRunnableRef, simpleCallBack);
        }
    }
}
