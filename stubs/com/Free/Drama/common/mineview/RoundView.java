// TEMPORARY COMPILE SHIM, never to be merged into main: the public surface of the in-tree
// com/Free/Drama/common/mineview/RoundView (the round reward timer, which another helper is making
// compile) as the player screens call it: a plain RelativeLayout whose round runs and pauses.
package com.Free.Drama.common.mineview;

import android.app.Dialog;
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
    private Dialog rewardDialog;
    private int fromPage;
    public boolean running;

    public RoundView(Context context) {
        super(context);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public void setRoundListener(RoundListener roundListener) {
        this.roundListener = roundListener;
    }

    public Dialog getRewardDialog() {
        return rewardDialog;
    }

    public void setRewardDialog(Dialog rewardDialog) {
        this.rewardDialog = rewardDialog;
    }

    public void resetProgress() {
    }

    public void startRound() {
        running = true;
    }

    public void resumeRound() {
        running = true;
    }

    public void pauseRound() {
        running = false;
    }

    public void cancelRound() {
        running = false;
    }

    public void refreshProgressView() {
    }
}
