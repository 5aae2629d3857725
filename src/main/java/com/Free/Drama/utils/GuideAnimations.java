/*
 * Static helpers that make a hint view visible and animate it by scale or rotation. Most build two
 * ObjectAnimators, one on scaleX and one on scaleY, and play them together in an AnimatorSet so
 * both axes change in step. Only playScaleLoop hands its set back to the caller. The hide helpers
 * call clearAnimation, which stops a view Animation such as the one startXmlRotation starts, then
 * change visibility.
 */
package com.Free.Drama.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.Free.Drama.R;

public class GuideAnimations {
    /**
     * Shrinks to 0.9 and back twice: a repeat count of 1 means one run plus one repeat, so each
     * axis takes 2 × 300 ms = 600 ms and then stops.
     */
    public static void playTapHint(final View iv_guide_withdraw) {
        iv_guide_withdraw.setVisibility(View.VISIBLE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv_guide_withdraw, "scaleX", 1f, 0.9f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv_guide_withdraw, "scaleY", 1f, 0.9f, 1f);

        scaleX.setDuration(300);
        scaleY.setDuration(300);

        int count = 1;
        scaleX.setRepeatCount(count);
        scaleY.setRepeatCount(count);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    /**
     * Same as pulse with bringToFront turned on, so the view is raised above its siblings before
     * it starts pulsing.
     */
    public static void playBreathe(final View iv_guide_withdraw,boolean isSmall) {
        pulse(iv_guide_withdraw,isSmall,true);
    }

    /**
     * Acts only on a non-null view that is VISIBLE. INVISIBLE keeps the view's layout space.
     */
    public static void hideInvisible(final View iv_guide_withdraw) {
        if (iv_guide_withdraw != null && iv_guide_withdraw.getVisibility() == View.VISIBLE) {
            iv_guide_withdraw.clearAnimation();
            iv_guide_withdraw.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Same checks as hideInvisible, but GONE also removes the view from layout.
     */
    public static void hideGone(final View iv_guide_withdraw) {
        if (iv_guide_withdraw != null && iv_guide_withdraw.getVisibility() == View.VISIBLE) {
            iv_guide_withdraw.clearAnimation();
            iv_guide_withdraw.setVisibility(View.GONE);
        }
    }

    /**
     * One full turn every 2000 ms at constant speed, restarting at 0 degrees and repeating until
     * cancelled.
     */
    public static void startRotation(Context mContext,View animationView) {

        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(animationView, "rotation", 0f, 360f);
        rotationAnimator.setDuration(2000);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotationAnimator.start();
    }

    /**
     * fillAfter keeps the final rotation applied once the animation ends. The linear interpolator
     * set here replaces whichever interpolator the resource defined.
     */
    public static void startXmlRotation(Context mContext,View animationView) {
        Animation rotationAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotation_animation);
        rotationAnimation.setFillAfter(true);
        rotationAnimation.setInterpolator(new LinearInterpolator());
        animationView.startAnimation(rotationAnimation);
    }
    /**
     * With isSmall the scale goes 0.80 → 0.95 → 0.80, otherwise 1.00 → 1.15 → 1.00. The set passes
     * its 500 ms duration and its DecelerateInterpolator to both children, so each cycle lasts 500
     * ms and repeats forever.
     */
    public static void pulse(View iv_guide_withdraw,boolean isSmall, boolean isBringToFont) {
        iv_guide_withdraw.setVisibility(View.VISIBLE);
        AnimatorSet scaleAnimation = new AnimatorSet();
        final float scal0 = isSmall ? 0.80f : 1.00f;
        final float scal1 = isSmall ? 0.95f : 1.15f;
        ValueAnimator scaleXAnimator= ObjectAnimator.ofFloat(iv_guide_withdraw, "scaleX", scal0,scal1,scal0);
        ValueAnimator scaleYAnimator= ObjectAnimator.ofFloat(iv_guide_withdraw,"scaleY",scal0,scal1,scal0);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        scaleAnimation.play(scaleXAnimator).with(scaleYAnimator);
        if (isBringToFont) {
            iv_guide_withdraw.bringToFront();
        }
        scaleAnimation.start();
    }


    /**
     * With isBig the scale goes 1.0 → 1.15 → 1.0, otherwise 1.0 → 0.9 → 1.0. Each cycle takes 1500
     * ms at linear speed and repeats forever, and the returned set lets the caller cancel it.
     */
    public static AnimatorSet playScaleLoop(final View iv_guide_withdraw,boolean isBig) {
        iv_guide_withdraw.setVisibility(View.VISIBLE);
        AnimatorSet scaleAnimation = new AnimatorSet();
        final float scal0 = 1.00f;
        final float scal2 = isBig ? 1.15f : 0.90f;
        ValueAnimator scaleXAnimator = ObjectAnimator.ofFloat(iv_guide_withdraw, "scaleX", scal0, scal2, scal0);
        ValueAnimator scaleYAnimator = ObjectAnimator.ofFloat(iv_guide_withdraw, "scaleY", scal0, scal2, scal0);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimation.setDuration(1500);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.play(scaleXAnimator).with(scaleYAnimator);
        scaleAnimation.start();
        return scaleAnimation;
    }

    /**
     * Same 1 → 0.9 → 1 shape as playTapHint, but each cycle takes 1500 ms and repeats without end.
     */
    public static void playLoopHint(final View iv_guide_withdraw) {
        iv_guide_withdraw.setVisibility(View.VISIBLE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv_guide_withdraw, "scaleX", 1f, 0.9f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv_guide_withdraw, "scaleY", 1f, 0.9f, 1f);

        scaleX.setDuration(1500);
        scaleY.setDuration(1500);

        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }
}
