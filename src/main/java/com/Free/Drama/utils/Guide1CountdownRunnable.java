/*
 * Drives the ten-second countdown for the centred play guide from GuideUtils.showGuide1. Each run
 * rewrites the seconds label and reposts itself one second later on the shared main-looper
 * handler. When the count reaches zero, or a click has nulled the shared guide slot, it ends
 * through GuideUtils.dismissGuideCountdown. That call removes the guide and passes true to the
 * callback.
 */
package com.Free.Drama.utils;

import android.os.Handler;
import android.widget.TextView;

import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.app.hubert.guide.core.Controller;

class Guide1CountdownRunnable implements Runnable {
    int remainingSeconds;
    final Controller[] guideRef;
    final TextView tvBtnSeconds;
    final Handler handler;
    final Runnable[] countdownRunnableRef;
    final SimpleCallBack simpleCallBack;

    Guide1CountdownRunnable(final Controller[] guideRef, final TextView tvBtnSeconds, final Handler handler, final Runnable[] countdownRunnableRef, final SimpleCallBack simpleCallBack) {
        this.remainingSeconds = GuideUtils.COUNTDOWN_SECONDS;
        this.guideRef = guideRef;
        this.tvBtnSeconds = tvBtnSeconds;
        this.handler = handler;
        this.countdownRunnableRef = countdownRunnableRef;
        this.simpleCallBack = simpleCallBack;
    }

    @Override
    public void run() {
        // The label is optional: a missing tv_btn_seconds only skips the text, and the timing
        // still runs. Each run before zero posts exactly one follow-up.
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
