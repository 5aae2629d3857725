/*
 * Scrolls its text sideways with a single translationX animator, which startAnim replaces and
 * stopAnim cancels. That one field is all the state, so a second start never leaves two animations
 * running.
 */
package com.torlerel.drama.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The push-reward dialog's barrage line: its text runs from the right edge to the left, over and
 * over, between startAnim and stopAnim.
 */
public class BarrageView3 extends AppCompatTextView {
    private ObjectAnimator animator;

    public BarrageView3(Context context) {
        super(context);
    }

    public BarrageView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        // Cancels any running animator first so that a restart begins again from the right edge.
        stopAnim();
        // Before layout the width is 0, so the screen width is used instead. On a 1080 px screen
        // the text moves from 1080 to -1080.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        animator = ObjectAnimator.ofFloat(this, "translationX", width, -width);
        animator.setDuration(6000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // A cancel leaves the text at its current offset, so the offset is put back to 0 here.
        setTranslationX(0);
    }
}
