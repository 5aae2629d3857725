// Stand-in for JiaoZiVideoPlayer's JzvdStd (cn.jzvd, not served): the standard player with its
// start button, poster and replay text found in the player's layout by id name (start, poster,
// replay_text, surface_container), the start button toggling play.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class JzvdStd extends Jzvd {
    public ImageView startButton;
    public ImageView posterImageView;
    public TextView replayTextView;
    public View surfaceContainer;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    private <T extends View> T find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        startButton = find("start");
        posterImageView = find("poster");
        replayTextView = find("replay_text");
        surfaceContainer = find("surface_container");
        if (startButton != null) startButton.setOnClickListener(this);
        if (surfaceContainer != null) surfaceContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == startButton) clickStart();
    }

    public void changeStartButtonSize(int size) {
    }

    public void updateStartImage() {
    }

    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        if (startButton != null) startButton.setVisibility(startBtn);
        if (posterImageView != null) posterImageView.setVisibility(thumbImg);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        updateStartImage();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        updateStartImage();
    }
}
