/*
 * Counts down the withdraw guide from GuideUtils.setupWithdrawGuide, rewriting the seconds label
 * once a second on the shared main-looper handler. Unlike the other countdowns, it does not go
 * through dismissGuide. On reaching zero, or on finding the guide slot already null, it removes
 * the guide itself, hides the hand image and opens WithDrawActivity with extractId. The click
 * handlers cancel the pending tick before doing the same.
 */
package com.Free.Drama.utils;

import android.app.Activity;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.Free.Drama.page_ui.with.WithDrawActivity;
import com.app.hubert.guide.core.Controller;

class WithdrawCountdownRunnable implements Runnable {
    int remainingSeconds;
    final Handler handler;
    final Controller[] guideRef;
    final TextView tvBtnSeconds;
    final ImageView handGuideIv;
    final Activity mActivity;
    final int extractId;

    WithdrawCountdownRunnable(final Controller[] guideRef, final TextView tvBtnSeconds, final Handler handler, final ImageView handGuideIv, final Activity mActivity, final int extractId) {
        this.remainingSeconds = GuideUtils.COUNTDOWN_SECONDS;
        this.guideRef = guideRef;
        this.tvBtnSeconds = tvBtnSeconds;
        this.handler = handler;
        this.handGuideIv = handGuideIv;
        this.mActivity = mActivity;
        this.extractId = extractId;
    }

    @Override
    public void run() {
        if (guideRef[0] != null && remainingSeconds > 0) {
            if (tvBtnSeconds != null) {
                tvBtnSeconds.setText("(" + remainingSeconds + "s)");
            }
            remainingSeconds--;
            handler.postDelayed(this, 1000);
        } else {
            // Nulling the slot after removal keeps the shared slot consistent with the click
            // handlers' checks. The hand is hidden and the screen opened even when the slot was
            // already null.
            if (guideRef[0] != null) {
                guideRef[0].remove();
                guideRef[0] = null;
            }
            GuideAnimations.hideGone(handGuideIv);
            WithDrawActivity.startActivity(mActivity, extractId);
        }
    }
}
