/*
 * Shows the app's newbie guides. The play, coin and withdraw guides are NewbieGuide overlays, the
 * home and Guide5 guides are views inside the caller's layout shown through bindings, and the task
 * guide is a highlight on the task screen. Each NewbieGuide flow logs an event, and some first
 * flip a SharedPrefs flag under "file_user_data" so they show once. It then wires the inflated
 * layout: a ten-second main-looper countdown, sharing one-element slot arrays with the click
 * handlers, ends the guide unless a click ends it first. Ending removes the Controller, cancels
 * the pending tick, and then either reports success or opens the withdraw screen.
 */
package com.Free.Drama.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Free.Drama.R;
import com.Free.Drama.autil.PlayerHelper;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.page_ui.home.entry.ItemImageBean;
import com.Free.Drama.page_ui.with.WithDrawActivity;
import com.Free.Drama.view.TitleView;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import androidx.fragment.app.Fragment;

import databinding.ActivityMainBinding;
import databinding.FragmentOldTaskBinding;
import databinding.Guide5RlBinding;
import com.app.hubert.guide.NewbieGuide;

import java.util.HashMap;

public class GuideUtils {

    /**
     * Number of one-second ticks each countdown shows: the label goes from "(10s)" down to "(1s)",
     * and the guide ends on the following tick.
     */
    public static final int COUNTDOWN_SECONDS = 10;
    /**
     * True while the home guide from initBinding is visible. It blocks a second initBinding call
     * from showing or rewiring the guide until a tap clears it.
     */
    public static boolean guideShowing = false;
    public static boolean sceneGuideShown = false;
    /**
     * The drama the home guide opens; while this is null, initBinding does nothing.
     */
    public static ItemImageBean.DataDTO.ChoiceSkitsDTO choiceSkit = null;

    /**
     * Holds the task guide's Controller, kept so the highlight click can remove it. Each
     * showTaskGuide call overwrites it.
     */
    private static Controller currentGuide;

    public static void onMainBinding(ActivityMainBinding mainBinding){
    }

    /**
     * The home guide, once: guide_2 over the home screen points to the first choice drama
     * (choiceSkit), and a tap anywhere on it closes it and opens that drama.
     */
    public static void initBinding(final Context mContext, ActivityMainBinding binding) {
        // The flag defaults to true, so the guide shows on first use and is skipped once the flag
        // is false.
        if (choiceSkit == null || guideShowing || !SharedPrefs.getBoolean("file_user_data", "is_show_home_guide", true)) {
            return;
        }
        guideShowing = true;
        // The flag is cleared as the guide appears rather than on tap, so the guide shows only
        // once even if the screen closes first.
        SharedPrefs.putBoolean("file_user_data", "is_show_home_guide", false);
        // Captured now so the tap opens the drama that was current when the guide appeared, even
        // if choiceSkit changes later.
        final ItemImageBean.DataDTO.ChoiceSkitsDTO drama = choiceSkit;
        View guide = binding.guide2Include.getRoot();
        guide.setVisibility(View.VISIBLE);
        guide.setOnClickListener(v -> {
            guide.setVisibility(View.GONE);
            guideShowing = false;
            com.torlerel.drama.utils.PlayNavigator.launchChoiceSkit(mContext, drama, 0, v, "guide");
        });
    }

    /**
     * True until showGuide1 has shown the centred guide once.
     */
    public static boolean shouldShowGuide() {
        return SharedPrefs.getBoolean("file_user_data", "is_show_dram_play_guide", true);
    }

    /**
     * Shows the centred play guide. The prefs flag is cleared first, so shouldShowGuide turns
     * false even if the guide never finishes. The callback gets true from the button, a tap
     * anywhere, or the countdown's end.
     */
    public static void showGuide1(final Activity mActivity, final SimpleCallBack simpleCallBack) {
        EventLogger.trackEvent("u_show_guide_for_circle", null);
        SharedPrefs.putBoolean("file_user_data", "is_show_dram_play_guide", false);
        // The handler uses the main looper because the countdown edits views. The one-element
        // arrays give the lambdas and the runnable a shared, settable slot for the Controller and
        // for the pending tick.
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable[] countdownRunnableRef = new Runnable[1];
        final Controller[] guideRef = new Controller[1];
        guideRef[0] = NewbieGuide.with(mActivity)
                .setLabel("guide1Dialog")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(mActivity.getColor(R.color.guide_bg_color))
                        .setEverywhereCancelable(false)

                        .setLayoutRes(R.layout.guide_1_controller).setOnLayoutInflatedListener((view, controller) -> {
                           setupGuide1(mActivity, guideRef, handler, countdownRunnableRef, simpleCallBack, view, controller);
                        })).show();
    }

    /**
     * Runs once the guide layout is inflated: it places the box near mid-screen, primes the label,
     * makes the button and the whole window dismiss the guide, and starts the countdown.
     */
    private static void setupGuide1(final Activity mActivity, final Controller[] guideRef, final Handler handler, final Runnable[] countdownRunnableRef, final SimpleCallBack simpleCallBack, View view, Controller controller) {
        View guide1ZjRl = view.findViewById(R.id.guide_1_zj_rl);
        RelativeLayout.LayoutParams zjRlParams = (RelativeLayout.LayoutParams) guide1ZjRl.getLayoutParams();
        int screenHeight = com.Free.Drama.common.Utils.ScreenUtils.getScreenHeight(mActivity);
        // Puts the box's top 60dp above the screen's middle. For example, a height of 2000 px with
        // dp2px(60f) giving 180 yields a margin of 820 px. The cast above needs guide_1_zj_rl to
        // sit inside a RelativeLayout.
        zjRlParams.topMargin = screenHeight / 2 - com.Free.Drama.common.Utils.DensityUtils.dp2px(60f);
        TextView tvBtn = view.findViewById(R.id.tv_btn);
        TextView tvBtnSeconds = view.findViewById(R.id.tv_btn_seconds);
        if (tvBtn != null) {
            tvBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            tvBtn.getPaint().setAntiAlias(true);
        }
        if (tvBtnSeconds != null) {
            tvBtnSeconds.setText("(" + COUNTDOWN_SECONDS + "s)");
        }

        View btnLl = view.findViewById(R.id.btn_ll);
        if (btnLl != null) {
            btnLl.setOnClickListener(v -> dismissGuide1FromButton(guideRef, handler, countdownRunnableRef, simpleCallBack, v));
        }

        // getRootView returns the top of the window's view tree, so a tap anywhere on the guide
        // ends it.
        View rootView = view.getRootView();
        if (rootView != null) {
            rootView.setOnClickListener(v -> dismissGuide1FromRoot(guideRef, handler, countdownRunnableRef, simpleCallBack, v));
        }

        Runnable countdownRunnable = new Guide1CountdownRunnable(guideRef, tvBtnSeconds, handler, countdownRunnableRef, simpleCallBack);
        // Stored before posting so that every dismissal path can cancel the pending tick through
        // the shared slot.
        countdownRunnableRef[0] = countdownRunnable;
        handler.post(countdownRunnable);
    }

    private static void dismissGuide1FromButton(final Controller[] guideRef, final Handler handler, final Runnable[] countdownRunnableRef, final SimpleCallBack simpleCallBack, View v) {
        dismissGuide(guideRef, handler, countdownRunnableRef, simpleCallBack);
    }

    /**
     * Unhooks the root view first so it fires at most once. It then skips dismissal when another
     * path has already nulled the guide slot, which keeps the callback from running a second time.
     */
    private static void dismissGuide1FromRoot(final Controller[] guideRef, final Handler handler, final Runnable[] countdownRunnableRef, final SimpleCallBack simpleCallBack, View v) {
        v.setOnClickListener(null);
        v.setClickable(false);
        if (guideRef[0] == null) return;
        dismissGuide(guideRef, handler, countdownRunnableRef, simpleCallBack);
    }

    /**
     * Package-level entry point that lets the countdown runnables reach the private dismissGuide.
     */
    static void dismissGuideCountdown(final Controller[] guideRef, final Handler handler, final Runnable[] countdownRunnableRef, final SimpleCallBack simpleCallBack) {
        dismissGuide(guideRef, handler, countdownRunnableRef, simpleCallBack);
    }

    /**
     * Nulls the slot after removing the guide, so later calls skip the removal and countdown runs
     * stop. It then cancels any pending tick and reports true. The report runs on every call, so
     * callers that can fire after a close check the slot first.
     */
    private static void dismissGuide(final Controller[] guideRef, final Handler handler, final Runnable[] countdownRunnableRef, final SimpleCallBack simpleCallBack) {
        if (guideRef[0] != null) {
            guideRef[0].remove();
            guideRef[0] = null;
        }
        if (countdownRunnableRef[0] != null) {
            handler.removeCallbacks(countdownRunnableRef[0]);
        }
        if (simpleCallBack != null) {
            simpleCallBack.onSuccess(true);
        }
    }

    /**
     * Shows the coin guide only once: the flag defaults to false and is set to true before the
     * guide shows. On later calls the callback gets true at once, so the caller continues as if
     * the guide had closed.
     */
    public static void showCoinWithGuide(final Activity mActivity, final SimpleCallBack simpleCallBack) {
        boolean guideShown = SharedPrefs.getBoolean("file_user_data", "is_show_coin_with_dialog", false);
        if (guideShown) {
            if (simpleCallBack != null) {
                simpleCallBack.onSuccess(true);
            }
            return;
        }
        EventLogger.trackEvent("u_show_coin_with_dialog", null);
        SharedPrefs.putBoolean("file_user_data", "is_show_coin_with_dialog", true);
        PlayerHelper.getInstance().reset();
        int resId = PlayerHelper.getInstance().getResId();
        PlayerHelper.getInstance().setResId(resId);
        PlayerHelper.getInstance().setLooping(true);
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable[] countdownRunnableRef = new Runnable[1];
        final Controller[] guideRef = new Controller[1];
        guideRef[0] = NewbieGuide.with(mActivity)
                .setLabel("coinWithDrawGuide")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(mActivity.getColor(R.color.guide_bg_color))
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_coin)
                        .setOnLayoutInflatedListener((view, controller) -> {
                            setupCoinGuide(guideRef, handler, countdownRunnableRef, simpleCallBack, view, controller);
                        }))
                .show();
    }

    /**
     * guide_coin must contain title_view and cover_view, because both are used without a null
     * check. A tap on the cover, the button or the window root, and the countdown's end, all lead
     * to dismissGuide.
     */
    private static void setupCoinGuide(final Controller[] guideRef, final Handler handler, final Runnable[] countdownRunnableRef, final SimpleCallBack simpleCallBack, View view, Controller controller) {
        TitleView titleView = view.findViewById(R.id.title_view);
        titleView.showCoinStyle();
        TextView tvBtn = view.findViewById(R.id.tv_btn);
        TextView tvBtnSeconds = view.findViewById(R.id.tv_btn_seconds);
        View coverView = view.findViewById(R.id.cover_view);

        if (tvBtn != null) {
            tvBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            tvBtn.getPaint().setAntiAlias(true);
        }
        if (tvBtnSeconds != null) {
            tvBtnSeconds.setText("(" + COUNTDOWN_SECONDS + "s)");
        }

        coverView.setOnClickListener(v -> dismissCoinGuideFromCover(guideRef, handler, countdownRunnableRef, simpleCallBack, v));

        View btnLl = view.findViewById(R.id.btn_ll);
        if (btnLl != null) {
            btnLl.setOnClickListener(v -> dismissCoinGuideFromButton(guideRef, handler, countdownRunnableRef, simpleCallBack, v));
        }

        View rootView = view.getRootView();
        if (rootView != null) {
            rootView.setOnClickListener(v -> dismissCoinGuideFromRoot(guideRef, handler, countdownRunnableRef, simpleCallBack, v));
        }

        Runnable countdownRunnable = new CoinCountdownRunnable(guideRef, tvBtnSeconds, handler, countdownRunnableRef, simpleCallBack);
        countdownRunnableRef[0] = countdownRunnable;
        handler.post(countdownRunnable);
    }

    private static void dismissCoinGuideFromCover(final Controller[] guideRef, final Handler handler, final Runnable[] countdownRunnableRef, final SimpleCallBack simpleCallBack, View v) {
        dismissGuide(guideRef, handler, countdownRunnableRef, simpleCallBack);
    }

    private static void dismissCoinGuideFromButton(final Controller[] guideRef, final Handler handler, final Runnable[] countdownRunnableRef, final SimpleCallBack simpleCallBack, View v) {
        dismissGuide(guideRef, handler, countdownRunnableRef, simpleCallBack);
    }

    /**
     * Uses the same unhook-then-check pattern as dismissGuide1FromRoot, so a root tap after the
     * cover or button has closed the guide does nothing.
     */
    private static void dismissCoinGuideFromRoot(final Controller[] guideRef, final Handler handler, final Runnable[] countdownRunnableRef, final SimpleCallBack simpleCallBack, View v) {
        v.setOnClickListener(null);
        v.setClickable(false);
        if (guideRef[0] == null) return;
        dismissGuide(guideRef, handler, countdownRunnableRef, simpleCallBack);
    }

    /**
     * Shows on every call, since no prefs flag is checked. extractId is logged as a string and
     * later passed to WithDrawActivity. This guide takes no callback, because every way out of it
     * opens the withdraw screen.
     */
    public static void showCanWithdrawGuide(final Activity mActivity, final int extractId) {
        HashMap map = new HashMap<>();
        map.put("extract_id", "" + extractId);
        EventLogger.trackEvent("u_show_guide_for_can_wd", map);
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable[] countdownRunnableRef = new Runnable[1];
        final Controller[] guideRef = new Controller[1];
        guideRef[0] = NewbieGuide.with(mActivity)
                .setLabel("canWithDrawGuide")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(mActivity.getColor(R.color.guide_bg_color))
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_wd)
                        .setOnLayoutInflatedListener((view, controller) -> {
                           setupWithdrawGuide(guideRef, countdownRunnableRef, handler, mActivity, extractId, view, controller);
                        }))
                .show();
    }

    /**
     * guide_wd must contain title_view, while cover_view, btn_ll and tv_btn_seconds may be
     * missing. No root listener is set, so only the cover, the button or the countdown's end close
     * this guide.
     */
    private static void setupWithdrawGuide(final Controller[] guideRef, final Runnable[] countdownRunnableRef, final Handler handler, final Activity mActivity, final int extractId, View view, Controller controller) {
        ImageView handGuideIv = view.findViewById(R.id.hand_guide_iv);
        GuideAnimations.playBreathe(handGuideIv, false);
        TextView tvBtn = view.findViewById(R.id.tv_btn);
        TextView tvBtnSeconds = view.findViewById(R.id.tv_btn_seconds);
        View coverView = view.findViewById(R.id.cover_view);
        TitleView titleView = view.findViewById(R.id.title_view);
        titleView.showWithdrawStyle();
        if (tvBtn != null) {
            tvBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            tvBtn.getPaint().setAntiAlias(true);
        }
        if (tvBtnSeconds != null) {
            tvBtnSeconds.setText("(" + COUNTDOWN_SECONDS + "s)");
        }

        View btnLl = view.findViewById(R.id.btn_ll);
        if (btnLl != null) {
            btnLl.setOnClickListener(v -> onWithdrawBtnClick(guideRef, countdownRunnableRef, handler, handGuideIv, mActivity, extractId, v));
        }
        if (coverView != null) {
            coverView.setOnClickListener(v -> onWithdrawCoverClick(guideRef, countdownRunnableRef, handler, handGuideIv, mActivity, extractId, v));
        }

        // This countdown closes the guide and opens the withdraw screen itself instead of going
        // through dismissGuide.
        Runnable countdownRunnable = new WithdrawCountdownRunnable(guideRef, tvBtnSeconds, handler, handGuideIv, mActivity, extractId);
        countdownRunnableRef[0] = countdownRunnable;
        handler.post(countdownRunnable);
    }

    /**
     * Cancels the pending tick before starting WithDrawActivity, so the countdown cannot open the
     * screen a second time.
     */
    private static void onWithdrawBtnClick(final Controller[] guideRef, final Runnable[] countdownRunnableRef, final Handler handler, ImageView handGuideIv, final Activity mActivity, final int extractId, View v) {
        if (guideRef[0] != null) {
            guideRef[0].remove();
            guideRef[0] = null;
        }
        if (countdownRunnableRef[0] != null) {
            handler.removeCallbacks(countdownRunnableRef[0]);
        }
        GuideAnimations.hideGone(handGuideIv);
        WithDrawActivity.startActivity(mActivity, extractId);
    }

    /**
     * Does the same as the button click, for taps on the cover view.
     */
    private static void onWithdrawCoverClick(final Controller[] guideRef, final Runnable[] countdownRunnableRef, final Handler handler, ImageView handGuideIv, final Activity mActivity, final int extractId, View v) {
        if (guideRef[0] != null) {
            guideRef[0].remove();
            guideRef[0] = null;
        }
        if (countdownRunnableRef[0] != null) {
            handler.removeCallbacks(countdownRunnableRef[0]);
        }
        GuideAnimations.hideGone(handGuideIv);
        WithDrawActivity.startActivity(mActivity, extractId);
    }


    /**
     * Drives the Guide5 overlay that already sits in the caller's layout instead of a NewbieGuide
     * page. The root's visibility plays the part the Controller slot plays in the other guides:
     * once it is hidden, the countdown stops.
     */
    public static void showWithGuide(final Context mContext, final Guide5RlBinding binding, final int type, final int nextValue, final SimpleCallBack simpleCallBack) {
        binding.getRoot().setVisibility(View.VISIBLE);
        HashMap map = new HashMap<>();
        map.put("c_type", "" + type);
        EventLogger.trackEvent("u_show_guide_for_wd", map);
        final Handler handler = new Handler(Looper.getMainLooper());
        binding.guide5Iv.setVisibility(View.VISIBLE);
        binding.tvBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        binding.tvBtn.getPaint().setAntiAlias(true);
        binding.handGuideIv.setVisibility(View.GONE);
        binding.tvBtnSeconds.setText("(" + COUNTDOWN_SECONDS + "s)");
        final Runnable[] countdownRunnableRef = new Runnable[1];
        Runnable countdownRunnable = new Runnable() {
            int remainingSeconds = COUNTDOWN_SECONDS;

            @Override
            public void run() {
                // dismissWithGuide hides the root, so the countdown stops without clicking once
                // the overlay is GONE. If the overlay is still visible at zero, the button click
                // ends it.
                if (binding.getRoot().getVisibility() == View.VISIBLE && remainingSeconds > 0) {
                    binding.tvBtnSeconds.setText("(" + remainingSeconds + "s)");
                    remainingSeconds--;
                    handler.postDelayed(this, 1000);
                } else {
                    if (binding.getRoot().getVisibility() == View.VISIBLE) {
                        // Runs the listener set at the end of this method, so expiry takes the
                        // same path as a tap. This click can only come after ten one-second
                        // delays, by which time that listener is in place.
                        binding.btnLl.performClick();
                    }
                }
            }
        };
        countdownRunnableRef[0] = countdownRunnable;
        handler.post(countdownRunnable);
        binding.btnLl.setOnClickListener(v -> {
            dismissWithGuide(countdownRunnableRef, handler, binding, simpleCallBack, v);
        });
    }

    /**
     * Returns early when ClickUtils.isFastClick reports a fast click for this view id. Otherwise
     * it cancels the tick, hides the hand if it is shown, reports true and hides the overlay.
     */
    private static void dismissWithGuide(Runnable [] countdownRunnableRef, Handler handler, Guide5RlBinding binding, SimpleCallBack simpleCallBack, View v) {
        if (ClickUtils.isFastClick(v.getId())) return;
        if (countdownRunnableRef[0] != null) {
            handler.removeCallbacks(countdownRunnableRef[0]);
        }
        if (binding.handGuideIv.getVisibility() == View.VISIBLE) {
            GuideAnimations.hideGone(binding.handGuideIv);
        }
        if (simpleCallBack != null) {
            simpleCallBack.onSuccess(true);
        }
        binding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Shows the sign-in guide once, by highlighting dailyCheckTopRl and placing a hand near
     * checkCardLl. The card's screen position is read now, before the guide inflates, so the card
     * must already be laid out.
     */
    public static void showTaskGuide(Context mContext, Fragment fragment, FragmentOldTaskBinding binding){
        if(!SharedPrefs.getBoolean("file_user_data","is_show_sign_guide",true)) return;
        SharedPrefs.putBoolean("file_user_data","is_show_sign_guide",false);
        RelativeLayout layout = binding.dailyCheckTopRl;
        int[] location = new int[2];
        binding.checkCardLl.getLocationOnScreen(location);
        // A click on the highlight removes the guide and forwards the click to checkCardLl. Since
        // the page is not cancelable elsewhere, this is the only way shown here to close the
        // guide.
        HighlightOptions customGuide = new HighlightOptions.Builder()
                .setOnClickListener(view -> {onTaskGuideCoverClick(binding,view); }).build();
        currentGuide = NewbieGuide.with(fragment)
                .setLabel("taskGuide")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(layout, HighLight.Shape.ROUND_RECTANGLE, 10, 0, customGuide)
                        .setEverywhereCancelable(false)

                        .setLayoutRes(R.layout.guide_task_rl).setOnLayoutInflatedListener((view, controller) -> {
                            positionHandGuide(location, view, controller);
                        })).show();
    }

    /**
     * Relies on the static currentGuide, so it removes whichever task guide was shown last.
     */
    private static void onTaskGuideCoverClick(FragmentOldTaskBinding binding, View v) {
        if (currentGuide != null) currentGuide.remove();
        binding.checkCardLl.performClick();
    }

    /**
     * Logs the sign event when the layout inflates, not when showTaskGuide is called. For example,
     * a card at (40, 600), with dp2px(160) giving 480 and dp2px(20) giving 60, puts the hand at
     * (520, 660).
     */
    private static void positionHandGuide(int[] location, View view, Controller controller) {
        EventLogger.trackEvent("u_show_guide_for_sign", null);
        View handGuideIv = view.findViewById(R.id.hand_guide_iv);
        GuideAnimations.playBreathe(handGuideIv,false);
        handGuideIv.setX(location[0] + com.Free.Drama.common.Utils.DensityUtils.dp2px(160));
        handGuideIv.setY(location[1] + com.Free.Drama.common.Utils.DensityUtils.dp2px(20));
    }

}
