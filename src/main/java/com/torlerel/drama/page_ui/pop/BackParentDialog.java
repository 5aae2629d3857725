/*
 * Shows a full-screen dialog with a banner of up to six short plays taken from the front of the
 * feed list, and the selected play's title and description below the banner. Swiping changes
 * currentPosition and the text through the page-change callback. The play button opens the play at
 * currentPosition, and a banner item click opens the tapped play, both through openPlay. openPlay
 * logs events, starts the play, marks clicked and dismisses. Every dismissal logs whether a play
 * was opened and passes that flag to the callback.
 */
package com.torlerel.drama.page_ui.pop;

import databinding.DialogBackBinding;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.ScreenUtils;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.page_ui.pop.BaseDialog;
import com.Free.Drama.utils.TouchFeedback;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.gyf.immersionbar.ImmersionBar;
import com.torlerel.drama.page_ui.video.back.VideoBackBannerAdapter;
import com.torlerel.drama.utils.PlayNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BackParentDialog extends BaseDialog  {
    private static final String TAG = "BackParentDialog";


    private Activity activity;

    private ArrayList<ShortPlay> playList;

    private SimpleCallBack callback;

    private DialogBackBinding binding;

    /**
     * Set only by openPlay, just before it dismisses, so dismiss can report whether a play was
     * opened; closing by back key or the close text leaves it false.
     */
    private boolean clicked = false;

    /**
     * Index into playList of the banner page last selected; it starts at 0, and it is what the
     * play button opens.
     */
    private int currentPosition = 0;


    public BackParentDialog(Activity mActivity, ArrayList<ShortPlay> feedList, SimpleCallBack mCallBack) {
        super(mActivity, R.style.BaseDialog, true);

        this.activity = mActivity;

        this.playList = feedList;

        // Keeps at most the first six plays: a 10-item feed keeps indices 0 to 5, and a 3-item
        // feed keeps all three. Copying the subList view into a new ArrayList detaches it from
        // feedList.
        int maxSize = Math.min(6, this.playList.size());
        List<ShortPlay> subList = this.playList.subList(0, maxSize);
        this.playList = new ArrayList<>(subList);

        this.callback = mCallBack;
    }

    /**
     * Fills the bottom title and description for one play; a call made before onCreate has
     * inflated binding does nothing.
     */
    private void bindPlay(ShortPlay play) {
        if (binding != null && play != null) {
            binding.backBottomTitleTv.setText(play.title);
            binding.backBottomDescTv.setText(play.desc);
        }
    }

    private void onPlayButtonClick(View v) {
        // Taps that ClickUtils.isFastClick flags for this view id are dropped, so one burst of
        // taps opens the play once.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        openPlay(currentPosition, v);
    }

    private void openPlay(int position, View v) {
        // With no plays there is nothing to open, so the dialog stays up and clicked stays false.
        if (playList == null || playList.isEmpty()) {
            return;
        }

        ShortPlay play = playList.get(position);

        //埋点
        EventLogger.trackEvent("u_click_back_banner_drama", null);
        PlayNavigator.startShortPlay(activity, play, 0, v, "back_banner");
        //埋点
        HashMap<String, String> params = new HashMap<>();
        params.put("from_source", "report_type_back");
        params.put("id", String.valueOf(play.id));
        EventLogger.trackEvent("u_click_drama_list", params);

        // Must be set before dismiss, which reads it to log is_click_drama as 1 and to pass true
        // to the callback.
        clicked = true;
        dismiss();
    }

    private void onCloseClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first, then the event and the callback, and any exception from
        // them is swallowed so dismiss never throws. Because setCancelable(true) lets the back key
        // cancel, and Dialog.cancel ends in dismiss, that path also reports false.
        try {
            Log.e(TAG, "dismiss: ");
            super.dismiss();
            //埋点
            HashMap<String, String> params = new HashMap<>();
            params.put("is_click_drama", clicked ? "1" : "0");
            EventLogger.trackEvent("u_click_back_dialog", params);
            if (callback != null) {
                callback.onSuccess(clicked);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //埋点
        EventLogger.trackEvent("u_show_back_dialog", null);
        binding = DialogBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(activity, this).init();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // A tap outside the content does not close the dialog, but the back key does.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        double screenWidth = ScreenUtils.getScreenWidth(activity);
        // 轮播区域高度按屏幕宽度比例计算
        double itemHeight = 0.5888888888888889 * screenWidth * 1.4056603773584906;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        // The height is truncated to whole pixels: on a 1080 px wide screen, 1080 × 0.5888… = 636,
        // then 636 × 1.4056… = 894.
        layoutParams.height = (int) itemHeight;

        // For 1080 px this gives 480, which is used in pixels as the reveal width on both sides.
        double itemDecoration = screenWidth * 0.2222222222222222 * 2;
        int decorationInt = (int) itemDecoration;

        VideoBackBannerAdapter adapter = new VideoBackBannerAdapter();

        //设置页面监听
        binding.banner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps currentPosition and the bottom text in step with the page swiped to, so
                // the play button opens what is on screen.
                currentPosition = position;
                bindPlay(playList.get(position));
            }
        });

        // The banner is built from the trimmed playList, the same list that openPlay and bindPlay
        // index by position.
        binding.banner
                .setRoundCorner(com.Free.Drama.common.Utils.DensityUtils.dp2px(4f))
                .setInterval(5000)
                .setPageMargin(0)
                .setScrollDuration(800)
                .setCanLoop(false)
                .setRevealWidth(decorationInt, decorationInt)
                .setPageStyle(4, 0.8f)
                .setPageTransformer(new Dranovik.ScalePageTransformer(Dranovik.ScalePageTransformer.DEFAULT_MIN_SCALE))
                .setIndicatorView(binding.indicatorView)
                .setAdapter(adapter)
                .setIndicatorStyle(4)
                .setIndicatorSliderColor(Color.parseColor("#404040"), Color.parseColor("#FCC434"))
                .create(this.playList);

        binding.banner.setOffScreenPageLimit(3);

        //注册 item 点击事件
        adapter.setOnItemClickListener((position, v) -> openPlay(position, v));

        // Shows the first play's text directly, which matches the initial currentPosition of 0,
        // without waiting for a page-selected event.
        bindPlay(this.playList.get(0));

        TouchFeedback.applyPressFeedback(binding.btnCardView);
        TouchFeedback.applyPressFeedback(binding.topBackTv);

        // Both handlers pass through their fast-click guards; the play button opens the current
        // page and the close text only dismisses.
        binding.btnCardView.setOnClickListener(this::onPlayButtonClick);
        binding.topBackTv.setOnClickListener(this::onCloseClick);
    }
}
