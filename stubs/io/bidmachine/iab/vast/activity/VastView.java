package io.bidmachine.iab.vast.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Stands in for the BidMachine IAB library's VAST player view (not in the tree): it decodes
 * nothing; play runs the video's duration on the main-looper clock and then reports completion.
 * Alfurese stops it and detaches it.
 */
public class VastView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public VastView(@NonNull Context context) {
        super(context);
    }

    void play(long durationMs, @NonNull Runnable onComplete) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(onComplete, Math.max(0, durationMs));
    }

    public void Alfurese() {
        handler.removeCallbacksAndMessages(null);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
