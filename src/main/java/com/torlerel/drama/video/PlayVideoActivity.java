/*
 * Plays one short drama as a vertical pager with one full-screen page per episode. onCreate reads
 * the launch extras and requests the drama detail; setData builds the episode list and
 * loadVideoData hands it to the adapter before jumping to the resumed episode. A page change goes
 * from the layout manager's listener to a 300 ms debounced processPageSelection, which starts
 * playback and runs pageSelected for history, reports and back-reward bookkeeping. Playback
 * callbacks keep playHistory, the RoundView reward timer and HistoryDao in step, and most methods
 * derive the adapter position from the 1-based current_order. Leaving goes through finish, which
 * asks BackRewardHelper first and may show a cash reward before doFinish closes the page.
 */
package com.torlerel.drama.video;

import dao.CollectionDao;
import dao.HistoryDao;

import Alnevia.ActivityPlayVideoBinding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.Free.Drama.R;
import com.Free.Drama.app.MineApplication;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.ClickUtils;
import com.torlerel.drama.utils.ViewUtils;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.mineview.RoundView;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.ss.MessageEvent;
import com.Free.Drama.page_ui.base.BaseActivity;
import com.Free.Drama.page_ui.home.entry.CashRewardBean;
import com.Free.Drama.page_ui.home.entry.ItemImageBean;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.page_ui.pop.EpisodeListDialog;
import com.Free.Drama.page_ui.pop.IndexChooseListener;
import com.Free.Drama.page_ui.videodetail.bean.VideoPlayDataCur;
import com.Free.Drama.utils.CashRewardHelper;
import com.Free.Drama.utils.GuideUtils;
import com.Free.Drama.utils.AnimUtils;
import com.Free.Drama.utils.BackRewardHelper;
import com.Free.Drama.utils.ForceAdHelper;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.gyf.immersionbar.ImmersionBar;
import com.torlerel.drama.common.Utils.VideoEventDispatcher;
import com.Free.Drama.common.Utils.PlaybackStateNotifier;
import com.torlerel.drama.page_ui.pop.PlayerMorePopup;
import com.torlerel.drama.utils.PlayNavigator;
import com.torlerel.drama.utils.VideoReportHelper;
import com.torlerel.drama.utils.VideoPreloader;
import com.torlerel.drama.video.adapter.VideoAdapter;
import com.torlerel.drama.video.entity.VideoPlayData;
import com.torlerel.drama.video.viewpager.ViewPagerListener;
import com.torlerel.drama.video.viewpager.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayVideoActivity extends BaseActivity implements UserAccountManager.UserInfoListener, VideoEventDispatcher.VideoListener, PlaybackStateNotifier.StateListener {


    /**
     * Values for the one-shot action passed under EXTRA_SHORT_PLAY_ACTION_COLLECT. onCreate reads
     * it, and handleDataList performs it once after the first load and then resets it to 0.
     */
    public static final int ACTION_COLLECTION = 1;
    public static final int ACTION_SHOW_TOAST = 2;
    public static final int ACTION_SHOW_MORE_POPUP = 3;

    private static final String EXTRA_SHORT_PLAY_ACTION_COLLECT = "short_play_collect";

    private static final String TAG = "PlayVideoActivityTAG";

    /**
     * Task scheduled by startDismissControlViewTimer. Cancelling it together with
     * DISMISS_CONTROL_VIEW_TIMER stops a pending switch into immersive mode.
     */
    private DismissControlViewTimerTask mDismissControlViewTimerTask;

    private ViewPagerLayoutManager mLayoutManager;
    private ViewPagerListener onViewPagerListener;

    private VideoPlayer2 videoView;
    private VideoAdapter mVideoAdapter;
    /**
     * Episode list in order: index i holds episode i + 1. It is filled once by setData after the
     * detail request returns.
     */
    private List<VideoPlayData> tempVideoAdList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 1-based episode number of the current page. The adapter position is always current_order -
     * 1.
     */
    private int current_order = 1;
    private boolean isCollected = false;

    /**
     * The single history record for this drama. It is mutated in place on every page change and
     * progress tick, then saved through HistoryDao.
     */
    private final HistoryDao.HistoryItem playHistory = new HistoryDao.HistoryItem();
    private long dramaIdLong;
    private String dramaIdStr;

    private String mFrom = "";
    private Animation moneyAnimation;
    /**
     * True until the first pageSelected call, so no end report is sent for an episode that was
     * never shown.
     */
    private boolean isFirstPageSelected = true;
    /**
     * Position waiting for the debounced play; -1 means nothing is pending.
     */
    private int pendingPosition = -1;
    /**
     * Holds the released position only when swiping forward off the second-to-last page, otherwise
     * 0.
     */
    int mLastPosition = 0;
    private Runnable delayedPlayRunnable;
    /**
     * Seek offset in ms for the next playVideo call, which reads it and clears it, so only one
     * play seeks.
     */
    private long pendingSeekMs = 0;

    private int dramPlayAction;
    /**
     * Set to true in onPause and false in onResume.
     */
    public static boolean isPause = true;

    private ActivityPlayVideoBinding binding;
    private Timer DISMISS_CONTROL_VIEW_TIMER;
    /**
     * Set to true in onCreate. While it is true, onResume does not auto-resume the video or the
     * reward timer.
     */
    public static boolean isFirstPlay = true;

    /**
     * Opens episode 1 at 0 s when there is no saved history, because onCreate maps order 0 to at
     * least 1 and progress 0 to at least 0.
     */
    public static void start(Context context, String dramaIdStr, long dramaIdLong, int action, View v, String from) {
        start(context, dramaIdStr, dramaIdLong, action, v, from, 0, 0, null);
    }

    public static void start(Context context, String dramaIdStr, long dramaIdLong, int action, View v, String from, int order, int progress) {
        start(context, dramaIdStr, dramaIdLong, action, v, from, order, progress, null);
    }

    /**
     * context must be an Activity, since it is cast. A non-null v is kept in AnimUtils.startView
     * so the new page scales out of v and later shrinks back into it; a null v uses slide
     * transitions instead. The is_test extra is written only with the has_is_test flag, so
     * onCreate can tell an absent value from 0.
     */
    public static void start(Context context, String dramaIdStr, long dramaIdLong, int action, View v, String from, int order, int progress, Integer isTest) {
        Activity activity = (Activity) context;
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("skitId", dramaIdStr);
        intent.putExtra("tvId", dramaIdLong);
        intent.putExtra("from", from);
        intent.putExtra("drama_index", order);
        intent.putExtra("play_time", progress);
        intent.putExtra(EXTRA_SHORT_PLAY_ACTION_COLLECT, action);
        if (isTest != null) {
            intent.putExtra("has_is_test", true);
            intent.putExtra("is_test", isTest);
        }
        if (v == null) {
            AnimUtils.startView = null;
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            AnimUtils.startView = v;
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }

    }

    /**
     * Needs mLayoutManager, so it must run after initViews, which creates it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addListener() {
        onViewPagerListener = new ViewPagerListener() {

            @Override
            public void onFirstPageAttached() {
                LogUtils.log(TAG, " onInitComplete:");
            }

            @Override
            public void onPageReleased(boolean isNext, int position) {
                // Ignores releases before the list is loaded or outside its bounds.
                if (tempVideoAdList == null || videoView == null || tempVideoAdList.size() == 0 || position >= tempVideoAdList.size()) {
                    return;
                }

                // With 10 episodes, releasing position 8 while moving forward stores 8, and any
                // other release stores 0.
                if (position == tempVideoAdList.size() - 2 && isNext) {
                    mLastPosition = position;
                } else {
                    mLastPosition = 0;
                }
            }

            @Override
            public void onPageSelected(final int position, boolean isBottom) {
                // If the back-reward dialog is visible, the reward timer and the video are paused
                // so the new page does not play behind the dialog.
                if (BackRewardHelper.backDialog != null && BackRewardHelper.backDialog.isShowing()) {
                    binding.roundView.pauseRound();
                    pauseOrResumeVideo(false);
                }
                mVideoAdapter.notifyItemChanged(position);
                // Must run before current_order is updated, because current_order still points at
                // the page being left. For example, moving from episode 3 to position 3 pauses
                // position 2 and then sets current_order to 4.
                pausePreVideo(current_order - 1);
                current_order = position + 1;
                // Playback and bookkeeping wait 300 ms so a fast swipe does not start every page
                // it passes.
                handleDelayedPlay(position);
            }
        };
        mLayoutManager.setViewPagerListener(onViewPagerListener);
    }

    /**
     * Cancels both the Timer and its task. If needExitImmersiveMode is true, the controls are also
     * restored on the UI thread.
     */
    private void cancelDismissControlViewTimer(boolean needExitImmersiveMode) {
        if (DISMISS_CONTROL_VIEW_TIMER != null) {
            DISMISS_CONTROL_VIEW_TIMER.cancel();
        }
        if (mDismissControlViewTimerTask != null) {
            mDismissControlViewTimerTask.cancel();
        }

        if (needExitImmersiveMode) {
            runOnUiThread(() -> {
                onExitImmersiveMode();
            });
        }
    }

    /**
     * Needs AnimUtils.startView to be non-null. Both callers check it. The page scales
     * from the source view's size and centre to full screen. A 360x640 view on a 1080x1920 screen
     * starts at scale 1/3 in both axes.
     */
    private AnimationSet createScaleAnimation(boolean open) {
        int[] location = new int[2];
        AnimUtils.startView.getLocationOnScreen(location);
        int width = AnimUtils.startView.getWidth();
        int height = AnimUtils.startView.getHeight();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        float pivotX = location[0] + width / 2f;
        float pivotY = location[1] + height / 2f;

        float scaleX = width / (float) screenWidth;
        float scaleY = height / (float) screenHeight;

        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setDuration(500L);

        // Opening grows the page from the source view's size to full size. Closing reverses this,
        // shrinking the page into the source view around the same pivot.
        ScaleAnimation scaleAnim = open
                ? new ScaleAnimation(scaleX, 1f, scaleY, 1f, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY)
                : new ScaleAnimation(1f, scaleX, 1f, scaleY, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
        AlphaAnimation alphaAnim = open
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        set.addAnimation(scaleAnim);
        set.addAnimation(alphaAnim);

        // Keeps the last frame, so a closing page stays shrunk and transparent until the activity
        // actually finishes.
        set.setFillAfter(true);
        return set;
    }

    /**
     * Calls super.finish directly, which skips the overridden finish and its back-reward check.
     * Without a source view it uses the slide-out transition.
     */
    private void doFinish() {
        if (AnimUtils.startView == null) {
            super.finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
            AnimationSet set = createScaleAnimation(false);
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Finishing waits for the shrink animation to end. The zero transition stops a
                    // second window animation from playing on top of it.
                    PlayVideoActivity.super.finish();
                    overridePendingTransition(0, 0);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            rootView.startAnimation(set);
        }
    }

    /**
     * Drops every pending handler post (debounced play, auto-play) so none of them touch the page
     * after teardown. It also detaches all listeners and releases every Jzvd player. It is called
     * from onDestroy and from skipNextDrama.
     */
    private void exitActivityTask() {
        handler.removeCallbacksAndMessages(null);
        cancelDismissControlViewTimer(false);
        VideoEventDispatcher.getInstance().removeListener(this);
        PlaybackStateNotifier.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
        UserAccountManager.getInstance().removeListener(this);
        Jzvd.releaseAllVideos();
        UserAccountManager.getInstance().removeListener(this);
        BackRewardHelper.release();
    }

    /**
     * order is 1-based and progress is in seconds; for example, progress 42 becomes a pending seek
     * of 42000 ms.
     */
    private void handleDataList(int order, int progress) {
        try {
            current_order = order;
            pendingSeekMs = progress * 1000L;
            binding.videoAnswerRecyclerview.scrollToPosition(current_order - 1);
            playVideo(current_order - 1);
            // pageSelected resets playHistory.seconds to 0, so the resumed position has to be
            // written back after it.
            pageSelected(current_order - 1, current_order);
            playHistory.seconds = progress;
            HistoryDao.saveHistory(playHistory);

            // Each action is cleared to 0 before it runs, so a later reload does not repeat it.
            if (this.dramPlayAction == ACTION_SHOW_TOAST) {
                this.dramPlayAction = 0;
                ToastUtils.show(mContext, mContext.getResources().getString(R.string.all_watched_tips), Toast.LENGTH_SHORT);
            } else if (this.dramPlayAction == ACTION_COLLECTION) {
                this.dramPlayAction = 0;
                showChooseIndexDialog(1);
            } else if (this.dramPlayAction == ACTION_SHOW_MORE_POPUP) {
                this.dramPlayAction = 0;
                binding.getRoot().postDelayed(() -> showMorePopup(), 250);
            }

        } catch (Exception e) {
            LogUtils.log(TAG, "handleDataList error:" + e.getMessage());
        }

    }

    /**
     * Each call cancels the previous runnable. Swiping from position 1 to 2 to 3 within 300 ms
     * therefore processes only position 3.
     */
    private void handleDelayedPlay(int position) {
        if (delayedPlayRunnable != null) {
            handler.removeCallbacks(delayedPlayRunnable);
        }

        if (position < 0 || position >= tempVideoAdList.size()) {
            return;
        }

        pendingPosition = position;
        delayedPlayRunnable = () -> {
            if (pendingPosition != -1) {
                processPageSelection(pendingPosition);
                pendingPosition = -1;
            }
        };
        handler.postDelayed(delayedPlayRunnable, 300);
    }

    private Context mContext;
    private PlayerMorePopup mMorePopup;

    /**
     * Uses binding and mContext, so onCreate assigns both before calling this.
     */
    private void initViews() {

        if (AnimUtils.startView != null) {
            View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
            AnimationSet set = createScaleAnimation(true);
            rootView.startAnimation(set);

        }

        // Shared by addWxListener. When the animation ends, the floating amount text is hidden
        // again.
        moneyAnimation = AnimationUtils.loadAnimation(mContext, R.anim.cash_up_anim);

        moneyAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (binding != null) {
                    binding.tvWxAnimation.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });



        binding.roundView.setFromPage(2);
        binding.roundView.setRoundListener(new RoundView.RoundListener() {
            @Override
            public void onReward(double cashNum, int cashTime, boolean canTimer, int id) {

                if (cashNum == 0 && cashTime == 0) {
                    return;
                }

                // Without canTimer the progress resets right away. With canTimer in product type
                // "s0", the reset waits until the guide is confirmed.
                if (!canTimer) {
                    binding.roundView.resetProgress();
                }
                if (cashTime == 0) {
                    binding.rewardCashToast.goldLl.setVisibility(View.GONE);
                } else {
                    binding.rewardCashToast.goldLl.setVisibility(View.VISIBLE);
                }
                binding.rewardCashToast.tvToastCh.setText(FormatUtils.formatMoney(cashNum));
                binding.rewardCashToast.tvToastGold.setText(String.valueOf(cashTime));

                // onStart flies the cash icons to the cash balance view, and the gold icons to the
                // coin view only when cashTime is non-zero.
                CashRewardHelper.showAndAutoHide(mContext, binding.rewardCashToast.getRoot(), new SimpleCallBack() {
                    @Override
                    public void onStart() {
                        CashRewardHelper.spawnCashIcons(mContext, binding.rewardCashToast.ivChIcon, binding.rlCashAnim, 1, 1, false);

                        CashRewardHelper.flyCashFromView(mContext, binding.rlCashAnim, binding.titleView.binding.tvCash, 1, 1, cashNum, 1, true);

                        if (cashTime != 0) {
                            CashRewardHelper.spawnCashIcons(mContext, binding.rewardCashToast.ivGoldIcon, binding.rlGoldAnim, 1, 2, false);

                            CashRewardHelper.flyCashFromView(mContext, binding.rlGoldAnim, binding.titleView.binding.ivCoin, 2, 1, cashTime, 1, true);

                        }
                    }

                    @Override
                    public void onSuccess(Object bean) {


                        // In product type "s0" the guide appears only if canTimer is set, and
                        // confirming it resets the ring and resumes the video. Other product types
                        // show the withdraw guide only for a non-zero id.
                        if ("s0".equals(UserAccountManager.getInstance().getProductType())) {
                            if (canTimer) {
                                GuideUtils.showWithGuide(mContext, binding.guide5Include, 0, 0, new SimpleCallBack() {
                                    @Override
                                    public void onSuccess(Object bean) {
                                        binding.roundView.resetProgress();

                                        pauseOrResumeVideo(true);
                                    }

                                    @Override
                                    public void onError(ApiException e) {

                                    }
                                });
                            }
                        } else {
                            if (id != 0) {

                                GuideUtils.showCanWithdrawGuide(PlayVideoActivity.this, id);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
            }

            @Override
            public void onLevelCash(String valueStr, int id) {


                CashRewardHelper.spawnCashIcons(mContext, binding.roundView, binding.rlCashAnim, 1, 1, false);

                CashRewardHelper.flyCashFromView(mContext, binding.rlCashAnim, binding.titleView.binding.tvCash, 1, 1, Double.parseDouble(valueStr), 1, true);

                // A non-zero id pauses both the ring and the video before the withdraw guide
                // opens.
                if (id != 0) {
                    binding.roundView.pauseRound();

                    pauseOrResumeVideo(false);

                    GuideUtils.showCanWithdrawGuide(PlayVideoActivity.this, id);
                }

            }

            @Override
            public void onStateChanged(boolean isStart) {
                if (isStart) {
                    binding.roundView.resumeRound();
                } else {
                    binding.roundView.pauseRound();
                }

                pauseOrResumeVideo(isStart);

            }
        });

        binding.startBtn.setOnClickListener(v -> {
            binding.roundView.resumeRound();

        });

        binding.pauseBtn.setOnClickListener(v -> {
            binding.roundView.pauseRound();
        });

        UserAccountManager.getInstance().addListener(this);

        // Fast repeat taps are ignored. finish goes through the overridden back-reward check.
        binding.topBackTv.setOnClickListener(v -> {
            if (ClickUtils.isFastClick(v.getId())) {
                return;
            }
            finish();
        });

        // video list 滑动监听
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        binding.videoAnswerRecyclerview.setLayoutManager(mLayoutManager);
        // With no item animator, notifyItemChanged on page selection rebinds the page without the
        // default change animation.
        binding.videoAnswerRecyclerview.setItemAnimator(null);
        tempVideoAdList = new ArrayList<>();
        mVideoAdapter = new VideoAdapter(this);
        binding.videoAnswerRecyclerview.setAdapter(mVideoAdapter);
        mLayoutManager.scrollToPositionWithOffset(0, 0);
        // A negative currentOrderIndex opens the more popup. Any other value opens the episode
        // list at that index.
        mVideoAdapter.setListener((data, position, currentOrderIndex) -> {

            if (ClickUtils.isFastClick()) {
                return;
            }

            if (currentOrderIndex < 0) {
                // 显示更多底部弹层
                showMorePopup();
            } else {
                showChooseIndexDialog(currentOrderIndex);
            }
        });

        // The barrage is set up, but its image button is detached and hidden. Failures here are
        // ignored.
        SkitUtils.initBarrage(binding.barrageInclude);

        try {
            if (binding != null
                    && binding.barrageInclude != null
                    && binding.barrageInclude.barrageImg != null) {
                binding.barrageInclude.barrageImg.setOnClickListener(null);
                binding.barrageInclude.barrageImg.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
        }

    }

    /**
     * Hides the back label and the top bar, and switches the adapter to mode 1.
     * onExitImmersiveMode restores both and uses mode 0.
     */
    private void onEnterImmersiveMode() {
        binding.topBackTv.setVisibility(View.GONE);

        binding.playTopView.setVisibility(View.GONE);

        if (mVideoAdapter != null) {
            mVideoAdapter.setMode(1);
        }
    }

    private void onExitImmersiveMode() {
        binding.topBackTv.setVisibility(View.VISIBLE);

        binding.playTopView.setVisibility(View.VISIBLE);

        if (mVideoAdapter != null) {
            mVideoAdapter.setMode(0);
        }
    }

    /**
     * position is the 0-based list index and currentOrder is the 1-based episode number.
     */
    private void pageSelected(int position, int currentOrder) {

        VideoReportHelper.resetCompleteReport();
        // Passing the 1-based number as an index preloads the following episode. For example,
        // currentOrder 3 preloads tempVideoAdList.get(3), which is episode 4; on the last episode
        // the index equals the list size and the preload is skipped.
        preloadVideoUrl(currentOrder);

        binding.topBackTv.setText(mContext.getResources().getString(R.string.episode_current, "" + currentOrder));

        BackRewardHelper.recordIndex(String.valueOf(dramaIdLong), currentOrder);
        ForceAdHelper.recordPlay(String.valueOf(dramaIdLong), currentOrder);
        ForceAdHelper.countForceTime();

        // playHistory still holds the episode being left at this point, so this reports that
        // episode's efficient play.
        VideoReportHelper.reportEfficientPlay(dramaIdLong, playHistory.videoIndex, playHistory.seconds);


        BackRewardHelper.resetState();
        // The false flag marks a check made while not finishing. A DataDTO result shows the reward
        // but keeps the page open.
        BackRewardHelper.checkBackReward(PlayVideoActivity.this, false, new SimpleCallBack() {
            @Override
            public void onSuccess(Object bean) {
                if (bean instanceof Boolean) {

                } else if (bean instanceof CashRewardBean.DataDTO) {
                    CashRewardBean.DataDTO data = (CashRewardBean.DataDTO) bean;

                    watchForceAfter(data.getCashReward().intValue(), false);

                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });

        if (isFirstPageSelected) {
            isFirstPageSelected = false;
        } else {
            VideoReportHelper.reportVideoEnd(dramaIdLong, playHistory.videoIndex, playHistory.seconds);
        }


        // History now points at the new episode from 0 s. videoMaxIndex only grows; for example,
        // max 5 stays 5 when episode 2 is selected.
        playHistory.shortPlay = SkitUtils.toVideoShortPlay(tempVideoAdList.get(position));
        playHistory.videoIndex = currentOrder;
        playHistory.videoMaxIndex = Math.max(currentOrder, playHistory.videoMaxIndex);

        playHistory.seconds = 0;
        HistoryDao.saveHistory(playHistory);
        lastSavedSeconds = 0;
    }

    /**
     * Finds the current page's player through current_order - 1 and toggles it by clicking its
     * start button, but only when its state differs from play. Calling it with play true on a
     * playing video does nothing. It returns quietly if the page is not laid out.
     */
    private void pauseOrResumeVideo(boolean play) {
        try {
            RecyclerView.LayoutManager layoutManager = binding.videoAnswerRecyclerview.getLayoutManager();
            View itemView = layoutManager.findViewByPosition(current_order - 1);
            if (itemView == null) {
                return;
            }
            View viewById = itemView.findViewById(R.id.video_layout);
            if (viewById == null) {
                return;
            }
            if (viewById instanceof VideoPlayer2) {

                // videoView always ends up as the last player touched here, in pausePreVideo or in
                // playVideo. The speed popup applies its speed to that player.
                videoView = (VideoPlayer2) viewById;

                if ((play && videoView.isStatePlaying()) || (!play && !videoView.isStatePlaying())) {
                    return;
                }

                videoView.startButton.performClick();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses the player at position only if it is playing. Off-screen or out-of-range positions
     * are ignored.
     */
    private void pausePreVideo(int position) {
        try {
            if (position < 0 || position >= tempVideoAdList.size()) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = binding.videoAnswerRecyclerview.getLayoutManager();
            View itemView = layoutManager.findViewByPosition(position);
            if (itemView == null) {
                return;
            }
            View viewById = itemView.findViewById(R.id.video_layout);
            if (viewById == null) {
                return;
            }
            if (viewById instanceof VideoPlayer2) {

                videoView = (VideoPlayer2) viewById;

                if (videoView.isStatePlaying()) {
                    videoView.startButton.performClick();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playVideo(final int position) {
        // The seek value is taken and cleared when the call is made, not when the runnable runs,
        // so a second call before the runnable fires does not seek again.
        final long seekMs = pendingSeekMs;
        pendingSeekMs = 0;
        Runnable autoPlay = new Runnable() {
            @Override
            public void run() {
                View itemView = binding.videoAnswerRecyclerview.getLayoutManager().findViewByPosition(position);
                if (itemView == null) {
                    return;
                }
                View viewById = itemView.findViewById(R.id.video_layout);
                if (viewById == null) {
                    return;
                }
                if (viewById instanceof VideoPlayer2) {
                    videoView = (VideoPlayer2) viewById;
                    if (seekMs > 0) {
                        videoView.seekToInAdvance = seekMs;
                    }
                    videoView.startVideo();
                }
            }
        };
        // Waits 200 ms so the page scrolled to by scrollToPosition can be laid out. If its view
        // still does not exist, nothing plays.
        handler.postDelayed(autoPlay, 200);
    }

    private void preloadVideoUrl(int currentOrderIndex) {
        if (currentOrderIndex < 0 || currentOrderIndex >= tempVideoAdList.size()) {
            return;
        }

        // The preload goes through the application's proxy URL for that episode's urlPrefix.
        VideoPreloader.getInstance().preload(MineApplication.getInstance().getProxyUrl(tempVideoAdList.get(currentOrderIndex).getUrlPrefix()));
    }

    /**
     * While the back-reward dialog is showing, playback is skipped but the page bookkeeping still
     * runs. current_order was already updated in onPageSelected.
     */
    private void processPageSelection(int position) {
        if (BackRewardHelper.backDialog == null || !BackRewardHelper.backDialog.isShowing()) {
            playVideo(position);
        }
        pageSelected(position, current_order);
    }

    /**
     * Builds entries for episodes 1 to total. In each URL prefix, "%%" is replaced with the
     * episode number, so "ep%%" becomes "ep3" for i = 3. is_test falls back to the value already
     * in playHistory.
     */
    private void setData(VideoPlayDataCur.DataBeans.ResDataBeans resDataBeans) {
        for (int i = 1; i < resDataBeans.getTotal() + 1; i++) {
            VideoPlayData videoPlayData = new VideoPlayData();
            videoPlayData.setPlayCount(resDataBeans.getPlay_count());
            videoPlayData.setCoverImage(resDataBeans.getCover_image());
            videoPlayData.setTitle(resDataBeans.getTitle());
            videoPlayData.setTvId(resDataBeans.getTv_id());
            videoPlayData.setLang(resDataBeans.getLang());
            videoPlayData.setTotal(resDataBeans.getTotal());
            videoPlayData.setDesc(resDataBeans.getDesc());
            videoPlayData.setPosition(i);
            videoPlayData.setSkitId(dramaIdStr);
            videoPlayData.setIsTest(resDataBeans.getIs_test() != null ? resDataBeans.getIs_test() : playHistory.isTest);
            videoPlayData.setUrlPrefix(resDataBeans.getUrl_prefix().replace("%%", i + ""));
            tempVideoAdList.add(videoPlayData);
        }
    }


    private void showChooseIndexDialog(int currentOrderIndex) {

        // The dialog always describes the current episode, whatever currentOrderIndex is.
        ShortPlay shortPlay = SkitUtils.toVideoShortPlay(tempVideoAdList.get(current_order - 1));

        new EpisodeListDialog(mContext, shortPlay, playHistory.videoIndex, playHistory.videoMaxIndex, currentOrderIndex, new IndexChooseListener() {
            @Override
            public void onCollectedChanged(boolean isCollect) {
                if (mVideoAdapter != null) {
                    mVideoAdapter.setCollected(isCollect);
                }
            }

            @Override
            public void onChooseIndex(int order) {
                // -1 means no episode was chosen. Otherwise order is 1-based, and the jump repeats
                // handleDataList's sequence without a seek.
                if (order != -1) {
                    try {
                        current_order = order;
                        binding.videoAnswerRecyclerview.scrollToPosition(current_order - 1);
                        playVideo(current_order - 1);
                        mVideoAdapter.notifyItemChanged(current_order - 1);
                        pageSelected(current_order - 1, current_order);
                    } catch (Exception e) {
                        LogUtils.logInfo(TAG, "JUMP_TV_NUM e " + e);
                    }

                }
            }
        }).withParams(playHistory.isTest, dramaIdStr).show();
    }

    /**
     * Skipped once the activity is finishing or before binding exists. Any previous popup is
     * dismissed so only one stays open.
     */
    private void showMorePopup() {
        if (isFinishing()
                || binding == null) {
            return;
        }

        try {
            if (mMorePopup != null) {
                mMorePopup.dismiss();
            }
            mMorePopup = new PlayerMorePopup(this, false, null, speed -> {
                if (videoView != null) {
                    videoView.setSpeed(speed);
                }
            }, null, isShow -> {
                // Showing the barrage makes it visible and starts it. Hiding it makes it gone and
                // stops it.
                if (binding != null
                        && binding.barrageInclude != null) {
                    binding.barrageInclude.barrageView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    if (isShow) {
                        binding.barrageInclude.barrageView.show();
                    } else {
                        binding.barrageInclude.barrageView.stop();
                    }
                }
            });
            mMorePopup.show();
        } catch (Exception ignore) {
        }
    }

    /**
     * TimerTask runs on the Timer's thread, so the UI change is posted to the main thread.
     */
    public class DismissControlViewTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> onEnterImmersiveMode());
        }
    }

    /**
     * Every finish call first asks BackRewardHelper. A Boolean result or an error closes the page
     * right away. A DataDTO result shows its cash reward and then closes through watchForceAfter
     * with finish set to true.
     */
    @Override
    public void finish() {

        BackRewardHelper.resetState();
        BackRewardHelper.checkBackReward(PlayVideoActivity.this, true, new SimpleCallBack() {
            @Override
            public void onSuccess(Object bean) {

                if (bean instanceof Boolean) {

                    doFinish();

                } else if (bean instanceof CashRewardBean.DataDTO) {
                    CashRewardBean.DataDTO data = (CashRewardBean.DataDTO) bean;

                    watchForceAfter(data.getCashReward().intValue(), true);

                }

            }

            @Override
            public void onError(ApiException e) {
                doFinish();
            }
        });

        // The end report is issued whichever result the back-reward check returns.
        VideoReportHelper.reportVideoEnd(dramaIdLong, playHistory.videoIndex, playHistory.seconds);
    }

    /**
     * Both callers pass getCashReward().intValue(), so 0.8 arrives as 0. A zero reward shows
     * nothing, and the page closes at once if finish is true. Otherwise the page closes only after
     * the toast hides.
     */
    private void watchForceAfter(double CashReward, boolean finish) {
        if (CashReward == 0) {
            if (finish) {
                doFinish();
            }
            return;
        }

        binding.rewardCashToast.tvToastCh.setText("+" + FormatUtils.formatMoney(CashReward));

        CashRewardHelper.showAndAutoHide(mContext, binding.rewardCashToast.getRoot(), new SimpleCallBack() {
            @Override
            public void onStart() {
                CashRewardHelper.spawnCashIcons(mContext, binding.rewardCashToast.ivChIcon, binding.rlCashAnim, 1, 1, false);

                CashRewardHelper.flyCashFromView(mContext, binding.rlCashAnim, binding.titleView.binding.tvCash, 1, 1, CashReward, 1, true);
            }

            @Override
            public void onSuccess(Object bean) {
                if (finish) {
                    doFinish();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Playback state events from PlaybackStateNotifier are mapped onto the current page's player.
     */
    @Override
    public void onStatePlaying() {

        pauseOrResumeVideo(true);
    }

    @Override
    public void onStatePause() {

        pauseOrResumeVideo(false);
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void updateAccountInfo() {

    }

    /**
     * The reward ring and report timing run only while a video plays. onVideoPause stops both.
     */
    @Override
    public void onVideoStart() {

        binding.roundView.resumeRound();

        VideoReportHelper.startTiming();
    }

    @Override
    public void onVideoClick() {

    }

    // 当前剧集暂停使用
    @Override
    public void onVideoPause() {

        // Saving here and updating lastSavedSeconds restarts the 5-second gap test in
        // onVideoProgress.
        HistoryDao.saveHistory(playHistory);
        lastSavedSeconds = playHistory.seconds;
        EventLogger.trackEvent("u_drama_click_pause", null);
        binding.roundView.pauseRound();

        VideoReportHelper.pauseTiming();
    }

    @Override
    public void onVideoProgress(int currentPoint, long position, long duration) {

        // position and duration arrive in ms and are cut to whole seconds.
        int currentTime = (int) (position / 1000);
        int totalTime = (int) (duration / 1000);


        final int current = current_order;

        playHistory.videoIndex = current;
        playHistory.videoMaxIndex = Math.max(current, playHistory.videoMaxIndex);

        playHistory.seconds = currentTime;
        BackRewardHelper.videoDurationMs = duration;

        // Saves on every multiple of 5 s, at the end, or after a jump of 5 s or more. Going from
        // 12 s to 30 s saves at 30 s even though 30 is also a multiple of 5, and going from 3 s to
        // 4 s does not save. Several callbacks in the same multiple-of-5 second each save again.
        if (currentTime % 5 == 0
                || currentTime == totalTime
                || Math.abs(currentTime - lastSavedSeconds) >= 5) {
            HistoryDao.saveHistory(playHistory);
            lastSavedSeconds = currentTime;
        }

        VideoReportHelper.reportCompleteIfNeeded(currentPoint, dramaIdLong, current_order);

    }

    /**
     * -1 until the first page is selected, after which it tracks the seconds of the last save.
     */
    private int lastSavedSeconds = -1;

    @Override
    public void onVideoCompleted() {
        // On the last episode the drama is marked completed and the next drama is looked for.
        // Otherwise the list scrolls to position current_order, the next page, and current_order
        // is post-incremented. For example, 3 scrolls to position 3 (episode 4) and current_order
        // becomes 4.
        if (current_order == tempVideoAdList.size()) {
            playHistory.isCompleted = 1;
            skipNextDrama();
        } else {
            binding.videoAnswerRecyclerview.smoothScrollToPosition(current_order++);
        }
        HistoryDao.saveHistory(playHistory);
        lastSavedSeconds = playHistory.seconds;
    }

    // 跳转下一短剧
    private void skipNextDrama() {
        // Picks the first recommended drama that has no saved progress. The page closes without
        // the back-reward check and cleans up before launching it. If every recommendation has
        // history, the page stays open.
        SkitUtils.requestVideoList(mContext, false, 0, false, "", home -> {
            List<ItemImageBean.DataDTO.ChoiceSkitsDTO> choiceSkits = home.getChoiceSkits();
            for (int i = 0; i < choiceSkits.size(); i++) {
                ItemImageBean.DataDTO.ChoiceSkitsDTO choiceSkit = choiceSkits.get(i);
                if (HistoryDao.getProgress(choiceSkit.getTvId(), 0, 0) != null) {
                    continue;
                }
                super.finish();
                overridePendingTransition(0, 0);
                exitActivityTask();
                PlayNavigator.launchChoiceSkit(mContext, choiceSkit, 2, null, "dram_end");
                break;
            }
        });
    }

    @Override
    protected String getPageId() {
        return "p_v_detail";
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventBus, VideoEventDispatcher and PlaybackStateNotifier before anything
        // else. exitActivityTask removes all of them.
        EventBus.getDefault().register(PlayVideoActivity.this);

        this.isFirstPlay = true;

        VideoEventDispatcher.getInstance().addListener(this);
        PlaybackStateNotifier.getInstance().addListener(this);

        mContext = this;
        Intent intent = getIntent();
        this.dramPlayAction = intent.getIntExtra(EXTRA_SHORT_PLAY_ACTION_COLLECT, 0);
        mFrom = intent.getStringExtra("from");
        int order = intent.getIntExtra("drama_index", 0);
        int progress = intent.getIntExtra("play_time", 0);
        dramaIdStr = intent.getStringExtra("skitId");
        dramaIdLong = intent.getLongExtra("tvId", 0);

        // is_test is read only when start was given one, and the detail response can override it
        // below.
        if (intent.getBooleanExtra("has_is_test", false)) {
            playHistory.isTest = intent.getIntExtra("is_test", playHistory.isTest);
        }

        playHistory.skitId = dramaIdStr;

        UserAccountManager.getInstance().addListener(this);

        binding = ActivityPlayVideoBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        initViews();
        addListener();

        SkitUtils.requestVideoDetail(dramaIdStr, beans -> {

            if (beans != null
                    && beans.getIs_test() != null) {
                playHistory.isTest = beans.getIs_test();
            }

            // When no history exists, the saved position falls back to the intent's order (at
            // least 1) and progress (at least 0). For example, order 0 and progress 0 start
            // episode 1 at 0 s.
            HistoryDao.Progress record = HistoryDao.getProgress(dramaIdLong, order, progress);
            if (record == null) {
                record = new HistoryDao.Progress(Math.max(1, order), Math.max(0, progress), 1);
            }

            playHistory.videoMaxIndex = record.videoMaxIndex;

            binding.topBackTv.setText(mContext.getResources().getString(R.string.episode_current, "" + record.videoIndex));


            isCollected = CollectionDao.find(dramaIdLong) != null;
            // The list must be filled before loadVideoData, because handleDataList indexes it.
            setData(beans);
            loadVideoData(record.videoIndex, record.seconds);

            HashMap<String, String> eventParams = new HashMap<>();
            eventParams.put("from", mFrom);
            eventParams.put("id", String.valueOf(dramaIdLong));
            eventParams.put("index", String.valueOf(record.videoIndex));
            EventLogger.trackEvent("u_start_video_play", eventParams);

        });
    }

    private void loadVideoData(int order, int progress) {
        // Uses the saved speed if there is one. Otherwise it defaults to 1.0 when the play-speed
        // value is "s0" and 1.25 for any other value.
        float speed = SharedPrefs.getFloat("file_user_data", "play_video_speed", (!"s0".equals(UserAccountManager.getInstance().getPlaySpeedAb()) ? 1.25F : 1.0F));
        mVideoAdapter.setData(tempVideoAdList, isCollected, speed);
        handleDataList(order, progress);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        exitActivityTask();
    }



    /**
     * Code 5 arms the 3-second timer that hides the controls. Code 6 cancels it and shows the
     * controls again. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent event) {
        switch (event.messageCode) {
            case 5: {
                startDismissControlViewTimer();
                break;
            }
            case 6: {
                cancelDismissControlViewTimer(true);
                break;
            }
        }
    }

    private void startDismissControlViewTimer() {
        // The old timer is cancelled first, so only one hide is ever pending and each restart gets
        // the full 3000 ms.
        cancelDismissControlViewTimer(false);
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        mDismissControlViewTimerTask = new DismissControlViewTimerTask();
        DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 3000);
    }

    @Override
    public void onPause() {
        isPause = true;
        super.onPause();

        // Pausing steps are best-effort: an exception in one skips the rest of them silently.
        try{
            binding.roundView.pauseRound();
            pauseOrResumeVideo(false);
            BackRewardHelper.recordIndex(String.valueOf(dramaIdLong), playHistory.videoIndex);
            VideoReportHelper.reportEfficientPlay(dramaIdLong, playHistory.videoIndex, playHistory.seconds);
            SkitUtils.hideBarrageIfEnabled(binding.barrageInclude);
        }catch (Exception ignore){}


    }

    @Override
    public void onResume() {
        isPause = false;
        try{
            // Auto-resume is skipped while the ring's reward dialog is showing or while
            // isFirstPlay is true.
            if ((binding.roundView.getRewardDialog() == null || !binding.roundView.getRewardDialog().isShowing())
                    && !isFirstPlay) {
                pauseOrResumeVideo(true);
                binding.roundView.resumeRound();
            }
        }catch (Exception ignore){}


        super.onResume();
        LogUtils.logInfo(TAG, "onResume ");
        initImmersionBar();

        SkitUtils.refreshBarrage(binding.barrageInclude);

        // Outside product type "s0", a pending guide id in prefs pauses playback and shows the
        // coin guide once. The id is cleared to 0, and playback resumes when the guide reports
        // success.
        if (!"s0".equals(UserAccountManager.getInstance().getProductType())) {

            int guideType = SharedPrefs.getInt("file_user_data", "show_guide_with_now_id", 0);
            if (binding != null && guideType != 0) {
                pauseOrResumeVideo(false);
                binding.roundView.pauseRound();
                SharedPrefs.putBoolean("file_user_data", "is_show_coin_icon", true);

                SharedPrefs.putInt("file_user_data", "show_guide_with_now_id", 0);

                GuideUtils.showCoinWithGuide(this, new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object bean) {

                        pauseOrResumeVideo(true);
                        binding.roundView.resumeRound();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

            }
        }

    }



    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.logInfo(TAG, "onStop");
    }

    /**
     * Places the floating amount text 20 dp right of and 10 dp below the on-screen position of
     * ivMm, then plays moneyAnimation. valueStr must parse as a double.
     */
    @Override
    public void addWxListener(String valueStr, boolean isCash) {

        int[] location = new int[2];
        binding.titleView.binding.ivMm.getLocationOnScreen(location);

        binding.tvWxAnimation.setX(location[0] + ViewUtils.dp2px(mContext, 20));
        binding.tvWxAnimation.setY(location[1] + ViewUtils.dp2px(mContext, 10));

        binding.tvWxAnimation.startAnimation(moneyAnimation);
        Double value = Double.parseDouble(valueStr);
        binding.tvWxAnimation.setText( "+" + FormatUtils.formatMoney(value));

        binding.tvWxAnimation.setVisibility(View.VISIBLE);

    }


}
