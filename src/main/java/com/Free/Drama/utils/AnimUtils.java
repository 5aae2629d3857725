package com.Free.Drama.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.torlerel.drama.utils.ViewUtils;

import Alnevia.TitleViewBinding;

/**
 * The view a drama page zooms in from, and the coin label that flies up from the title bar.
 */
public class AnimUtils {
    /** Set by the launcher of a drama page; null means the page slides in. */
    public static View startView;

    /** Shows "+num" over the title bar's coin count and plays the given animation on it. */
    public static void flyRedCoin(Context context, TitleViewBinding titleBinding, TextView label, Animation animation, int num) {
        int[] xy = new int[2];
        titleBinding.tvCoin.getLocationOnScreen(xy);
        label.setX(xy[0] + ViewUtils.dp2px(context, 20));
        label.setY(xy[1] + ViewUtils.dp2px(context, 10));
        label.setText("+" + num);
        label.setVisibility(View.VISIBLE);
        label.startAnimation(animation);
    }
}
