// TEMPORARY COMPILE SHIM, never to be merged into main: the public surface of the in-tree
// com/Free/Drama/common/mineview/RoundView (the coin ring), which waits on its ad, dialog and guide
// pieces; a plain RelativeLayout that keeps whether its round is running.
package com.Free.Drama.common.mineview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundView extends RelativeLayout {
    public interface RoundListener {
        void onReward(double cash, int gold, boolean change, int guideExtractId);

        void onLevelCash(String cash, int guideExtractId);

        void onStateChanged(boolean playerUI);
    }

    private RoundListener roundListener;
    private int fromPage;
    private boolean videoVisible = true;
    private boolean running;

    public RoundView(Context context) {
        super(context);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRound() {
        running = true;
    }

    public void pauseRound() {
        running = false;
    }

    public void resumeRound() {
        running = true;
    }

    public void cancelRound() {
        running = false;
    }

    public void refreshProgressView() {
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public void setRoundListener(RoundListener roundListener) {
        this.roundListener = roundListener;
    }

    public void setVideoVisible(boolean videoVisible) {
        this.videoVisible = videoVisible;
    }
}
