/*
 * Hosts a full-screen short-drama player built on the PSSDK detail fragment, and adds its own
 * overlay, collect and more buttons, episode locking, resolution and speed choices, history saving
 * and reward animations. onCreate reads the drama from the intent, refreshes it from the feed,
 * then fetches its unlocked episodes and saved progress; only then does showDetailFragment create
 * the fragment and route its callbacks. Those callbacks keep playHistory and lastSavedSeconds
 * current, block episodes not marked in unlockedIndexes, and start the unlock flow through
 * showUnLockDialog and showUnlockAd. The static isCollected is read by every collect button on the
 * page. The back button goes through the overridden finish, which waits for the back-reward check
 * before doFinish ends the page.
 */
package com.Free.Drama.page_ui.videodetail;

import dao.CollectionDao;
import dao.HistoryDao;

import databinding.ActPlayBinding;
import databinding.DialogUnlockBinding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.RewardAdHelper;
import com.Free.Drama.common.Utils.DramaUtils;
import com.Free.Drama.common.Utils.IpRegionHelper;
import com.Free.Drama.common.Utils.PlaybackStateNotifier;
import com.Free.Drama.common.Utils.ClickUtils;
import com.torlerel.drama.utils.ViewUtils;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.common.mineview.RoundView;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.refit.request.PostRequest;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.Free.Drama.page_ui.base.BaseActivity;
import com.Free.Drama.page_ui.home.entry.CashRewardBean;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.Free.Drama.page_ui.pop.EpisodeListDialog;
import com.Free.Drama.page_ui.pop.IndexChooseListener;
import com.Free.Drama.page_ui.videodetail.bean.VideoPlayDataCur;
import com.Free.Drama.utils.AnimUtils;
import com.Free.Drama.utils.BackRewardHelper;
import com.Free.Drama.utils.GuideUtils;
import com.Free.Drama.utils.CashRewardHelper;
import com.Free.Drama.utils.ForceAdHelper;
import com.adkit.core.AdAdapter;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoRef;
import com.torlerel.drama.page_ui.pop.PlayerMorePopup;
import com.torlerel.drama.page_ui.video.back.BackTipManager;
import com.torlerel.drama.utils.ImmersiveModeHelper;
import com.torlerel.drama.utils.VideoReportHelper;
import com.torlerel.drama.view.ResolutionPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Registered as a UserAccountManager listener in onCreate and removed in onDestroy, so
 * addRedListener and addWxListener can run for as long as the page exists. onChooseIndex jumps the
 * fragment straight to an episode.
 */
public class DramaPlayActivity extends BaseActivity implements IndexChooseListener, UserAccountManager.UserInfoListener {
    private final static String TAG = "DramaPlayActivity";
    /**
     * Public, so code outside this class can read it. It is inflated in onCreate before initViews,
     * and many callbacks use it without a null check.
     */
    public ActPlayBinding binding;
    private static final String EXTRA_SHORT_PLAY = "short_play";
    /**
     * Static so that CollectButtonView, a static nested class, can read and flip it. It holds the
     * collect status of the drama on screen. It is set from CollectionDao when the drama loads
     * and put back to Normal in onDestroy.
     */
    public static PSSDK.ControlStatus isCollected = PSSDK.ControlStatus.Normal;
    private static final String EXTRA_SHORT_PLAY_ACTION_COLLECT = "short_play_collect";
    public static final int ACTION_COLLECTION = 1;// 短剧收藏
    public static final int ACTION_SHOW_TOAST = 2; // 显示已追完提示
    /** 进入即展示「更多」弹窗 */
    public static final int ACTION_SHOW_MORE_POPUP = 3;
    /**
     * Episode numbers the server reports as unlocked. It is set in the video detail callback in
     * onCreate. It must be non-null before showDetailFragment iterates it and before unLockSkit
     * appends to it.
     */
    private List<Integer> video_unlock_list;
    /**
     * Entry action from the intent extra. ACTION_SHOW_TOAST makes showDetailFragment show the
     * all-watched toast. ACTION_COLLECTION makes the first overlay open the episode chooser.
     * ACTION_SHOW_MORE_POPUP opens the more popup once video info arrives. Each consumer resets it
     * to 0, so it fires once.
     */
    private int dramPlayAction;
    /**
     * Read in onResume: while this dialog exists and is not hidden, the round is not resumed.
     */
    private UnlockDialog unlockDialog;// 解锁弹窗
    // Kept so onDestroy can take it off the notifier again.
    private PlaybackStateNotifier.StateListener playbackStateListener;
    private Context mContext;
    private ShortPlayFragment detailFragment;
    private ShortPlay shortPlay;
    /**
     * Maps an episode index to the overlay last bound to it, so onProgressChange can move that
     * overlay's seek bar. Entries are overwritten when another overlay binds the same index and
     * are never removed.
     */
    private final SparseArray<ProgressListener> progressListeners = new SparseArray<>();
    /**
     * Holds 1 for each unlocked episode index; isNeedBlock blocks every index whose value is not
     * 1. It is filled from video_unlock_list, unLockSkit and autoUnlock. Putting the same key
     * twice just overwrites it, so duplicate episode numbers do no harm.
     */
    private final SparseIntArray unlockedIndexes = new SparseIntArray();
    //自己维护
    private final HistoryDao.HistoryItem playHistory = new HistoryDao.HistoryItem();
    private String mFrom = "";
    /**
     * True until the first onItemSelected. That call skips the end report because no earlier
     * episode has played on this page.
     */
    private boolean isFirstPageSelected = true;
    private Animation moneyAnimation;
    private boolean isImmerSwitch = false;// 沉浸模式下左上关闭按钮隐藏
    /**
     * Set by finish. The next onVideoPlayStateChanged with state 1 pauses playback again and
     * clears the flag, so play that restarts while the back-reward check is pending is held.
     */
    private boolean isBackFinish = false;//是否点击返回按钮
    private View bottomDefaultView; // 底部默认区域
    /**
     * Makes sure the popup asked for by ACTION_SHOW_MORE_POPUP shows at most once, even when video
     * info is fetched again for later episodes.
     */
    private boolean isMorePopupFromActionShown = false;

    private PlayerMorePopup mMorePopup;// 更多弹出框

    /**
     * Used only as a fallback. setResolution, showPopWindow and the start event read the saved
     * resolutionDefault preference first and use this field only when nothing is saved. It starts
     * as the resolution_default_new parameter.
     */
    private String resolutionDefault;//默认分辨率，本地有的话就取本地

    private ResolutionPopup resolutionPopup;//切片选择弹窗
    /**
     * Immersive-mode helper for the current page item. setImmersiveView detaches the old helper
     * before making a new one. The speed panel and the resolution popup switch immersion off and
     * back on through it.
     */
    private ImmersiveModeHelper mHelper;


    // 提取创建缩放动画的方法
    private AnimationSet createScaleAnimation(boolean isEnter) {
        // 获取当前视图原始位置和大小（在屏幕上的绝对位置）
        int[] startLocation = new int[2];
        // Needs AnimUtils.startView to be non-null and laid out; initViews calls this only when
        // start has set it. The scale pivot is the start view's center in screen pixels, and the
        // start scale is the view's size divided by the screen's size.
        AnimUtils.startView.getLocationOnScreen(startLocation); // 获取左上角x,y坐标

        int originalWidth = AnimUtils.startView.getWidth();
        int originalHeight = AnimUtils.startView.getHeight();

        // 获取屏幕尺寸
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // 计算视图中心点在屏幕上的位置
        float centerX = (startLocation[0] + originalWidth / 2f);
        float centerY = (startLocation[1] + originalHeight / 2f);

        // 计算缩放比例（从缩小状态到全屏状态）
        float startScaleX = (float) originalWidth / screenWidth;
        // Example: a 360x640 view at (100, 200) on a 1080x2400 screen gives pivot (280, 520) and
        // start scale 0.333 by 0.267. The entering page therefore grows from the card's footprint
        // to full size.
        float startScaleY = (float) originalHeight / screenHeight;

        // 创建动画集合
        AnimationSet animationSet = new AnimationSet(true);
        // The set is built with true, so the interpolator is shared, and the 500 ms duration
        // applies to both parts. fillAfter keeps the end state, so an exit animation leaves the
        // content scaled down and transparent.
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.setDuration(500);

        // 缩放动画 - 使用视图中心作为缩放中心点
        Animation scaleAnim = isEnter
                ? new ScaleAnimation(
                startScaleX, 1.0f,
                startScaleY, 1.0f,
                Animation.ABSOLUTE, centerX,
                Animation.ABSOLUTE, centerY
        )
                : new ScaleAnimation(
                1.0f, startScaleX,
                1.0f, startScaleY,
                Animation.ABSOLUTE, centerX,
                Animation.ABSOLUTE, centerY
        );


        // 淡入淡出动画
        Animation alphaAnim = isEnter
                ? new AlphaAnimation(0.0f, 1.0f)
                : new AlphaAnimation(1.0f, 0.0f);

        // 添加到动画集合
        animationSet.addAnimation(scaleAnim);
        animationSet.addAnimation(alphaAnim);
        animationSet.setFillAfter(true); // 保持动画结束状态

        return animationSet;
    }

    /**
     * Shortest overload: episode index 0, time 0 and no test flag. These go to
     * HistoryDao.getProgress on the new page; when that returns null, the page starts at episode
     * 1.
     */
    public static void start(Context context, ShortPlay shortPlay, int action, View startView, String from) {
        start(context, shortPlay, action, startView, from, 0,0);
    }

    public static void start(Context context, ShortPlay shortPlay, int action, View startView, String from, int tab_index, int play_time) {
        start(context, shortPlay, action, startView, from, tab_index, play_time,null);
    }

    /**
     * context must be an Activity, because it is cast for startActivity and
     * overridePendingTransition. The is_test extra is written only when isTest is non-null, and
     * has_is_test marks that it is present. Without it, onCreate keeps playHistory's own isTest
     * value.
     */
    public static void start(Context context, ShortPlay shortPlay, int action, View startView, String from, int tab_index, int play_time, Integer isTest) {
        Activity activity = (Activity) context;
        Intent intent = new Intent(context, DramaPlayActivity.class);
        intent.putExtra(EXTRA_SHORT_PLAY, shortPlay);
        intent.putExtra("from", from);
        intent.putExtra("drama_index", tab_index);
        intent.putExtra("play_time", play_time);
        intent.putExtra(EXTRA_SHORT_PLAY_ACTION_COLLECT, action);
        if (isTest != null) {
            intent.putExtra("has_is_test",true);
            intent.putExtra("is_test", isTest.intValue());
        }
        // With no start view the static is cleared, so a view left from an earlier start cannot
        // drive createScaleAnimation, and a slide transition is used instead.
        if (startView == null) {
            AnimUtils.startView = null;
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            AnimUtils.startView = startView;
            activity.startActivity(intent);
            // 有起始视图时由详情页执行缩放动画，清空默认转场动画
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Calls the base finish directly, skipping this class's finish override and its back-reward
     * check, then slides out to the right. The back-reward paths and watchForceAfter close the
     * page here.
     */
    private void doFinish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Inflated once with no parent and then reused, so showDetailFragment always hands the
     * fragment the same bottom view.
     */
    @NonNull
    private View getBottomDefaultView() {
        if (bottomDefaultView == null) {
            bottomDefaultView = LayoutInflater.from(this).inflate(R.layout.player_bottom_default, null);
        }
        return bottomDefaultView;
    }

    /**
     * Runs from onCreate after binding is set and before the video detail arrives, so everything
     * here depends only on the intent's drama. It wires the reward round view, the
     * foreground/background listener, the back label and the barrage.
     */
    private void initViews() {
        if (AnimUtils.startView != null) {
            // 从起始视图缩放进入
            getWindow().getDecorView().findViewById(android.R.id.content).startAnimation(createScaleAnimation(true));
        }

        // The drama cover shows until onShortPlayPlayed hides it at first playback.
        ImageLoaderUtil.loadGlideUrl(binding.bgIv, shortPlay.coverImage, R.color.cover_placeholder);
        // Shared by addRedListener and addWxListener. When it ends, both flying labels are hidden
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
                    binding.tvGoldAnimation.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.roundView.setFromPage(2);
        binding.roundView.setRoundListener(new RoundView.RoundListener() {
            @Override
            public void onReward(double rewardCash, int newUser, boolean isFinish, int rewardId) {
                // Nothing was earned, so no toast or animation is shown.
                if (rewardCash == 0 && newUser == 0) {
                    return;
                }
                // The round restarts at once unless this reward finished it. A finished round is
                // reset later, after the guide, when getProductType() returns "s0".
                if (!isFinish) {
                    binding.roundView.resetProgress();
                }
                // The coin row is shown only when a coin amount came with the reward.
                if (newUser == 0) {
                    binding.rewardCashToast.goldLl.setVisibility(View.GONE);
                } else {
                    binding.rewardCashToast.goldLl.setVisibility(View.VISIBLE);
                }
                binding.rewardCashToast.tvToastCh.setText(FormatUtils.formatMoney(rewardCash));
                binding.rewardCashToast.tvToastGold.setText(FormatUtils.formatCoin(newUser));
                // 从礼包弹窗到右上角，两个icon 一起飞动画
                CashRewardHelper.showAndAutoHide(mContext, binding.rewardCashToast.getRoot(), new SimpleCallBack() {
                    @Override
                    public void onStart() {
                        // 中间icon动画 + 右上角余额icon动画
                        CashRewardHelper.spawnCashIcons(mContext, binding.rewardCashToast.ivChIcon, binding.rlCashAnim, 1, 1, false);
                        // Cash icons always fly to the cash counter. Coin icons fly to the coin
                        // counter only when newUser is non-zero.
                        CashRewardHelper.flyCashFromView(mContext, binding.rlCashAnim, binding.titleView.binding.tvCash, 1, 1, rewardCash, 1, true);

                        if (newUser != 0) {
                            // 中间icon动画 + 右上角元气值icon动画
                            CashRewardHelper.spawnCashIcons(mContext, binding.rewardCashToast.ivGoldIcon, binding.rlGoldAnim, 1, 2, false);
                            CashRewardHelper.flyCashFromView(mContext, binding.rlGoldAnim, binding.titleView.binding.tvCoin, 2, 1, newUser, 1, true);
                        }
                    }

                    @Override
                    public void onSuccess(Object resObject) {
                        // Runs after the toast hides. With product type "s0", a finished round
                        // shows the guide, and success resets the round and restarts play. Other
                        // product types show the withdraw guide when rewardId is non-zero.
                        if ("s0".equals(UserAccountManager.getInstance().getProductType())) {
                            if (isFinish) {
                                GuideUtils.showWithGuide(mContext, binding.guide5Include, 0, 0, new SimpleCallBack() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        binding.roundView.resetProgress();
                                        if (detailFragment != null) {
                                            detailFragment.startPlay();
                                        }
                                    }

                                    @Override
                                    public void onError(ApiException e) {

                                    }
                                });
                            }
                        } else {
                            if (rewardId != 0) {
                                GuideUtils.showCanWithdrawGuide(DramaPlayActivity.this, rewardId);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
            }

            @Override
            public void onLevelCash(String redPaper, int rewardId) {
                // 右上角红包icon动画
                CashRewardHelper.spawnCashIcons(mContext, binding.roundView, binding.rlCashAnim, 1, 1, false);
                // redPaper must parse as a double, otherwise parseDouble throws
                // NumberFormatException.
                CashRewardHelper.flyCashFromView(mContext, binding.rlCashAnim, binding.titleView.binding.tvCash, 1, 1, Double.parseDouble(redPaper), 1, true);
                // A non-zero rewardId pauses both the round and the video before the withdraw
                // guide shows.
                if (rewardId != 0) {
                    binding.roundView.pauseRound();
                    if (detailFragment != null) {
                        detailFragment.pausePlay();
                    }
                    GuideUtils.showCanWithdrawGuide(DramaPlayActivity.this, rewardId);
                }
            }


            @Override
            public void onStateChanged(boolean isResume) {
                // Keeps the round and the video in step: resuming resumes both, and pausing pauses
                // both.
                if (isResume) {
                    binding.roundView.resumeRound();

                    if (detailFragment != null) {
                        detailFragment.startPlay();
                    }
                } else {
                    binding.roundView.pauseRound();
                    if (detailFragment != null) {
                        detailFragment.pausePlay();
                    }

                }
            }
        });
        // These two buttons drive only the round view; playback is not touched.
        binding.startBtn.setOnClickListener(v -> binding.roundView.resumeRound());
        binding.pauseBtn.setOnClickListener(v -> binding.roundView.pauseRound());

        // 监听app前后台，暂停/恢复视频
        PlaybackStateNotifier.getInstance().addListener(playbackStateListener = new PlaybackStateNotifier.StateListener() {
            @Override
            public void onStateError() {

            }

            @Override
            public void onStatePause() {
                // Playback follows PlaybackStateNotifier: it pauses here and starts again in
                // onStatePlaying. Error reports are ignored.
                if (detailFragment != null) {
                    detailFragment.pausePlay();
                }
            }

            @Override
            public void onStatePlaying() {

                if (detailFragment != null) {
                    detailFragment.startPlay();
                }


            }
        });
        // Fast repeated taps are dropped. Otherwise the label goes through the overridden finish
        // and its back-reward check.
        binding.topBackTv.setOnClickListener(v -> {

            if (ClickUtils.isFastClick(v.getId())) {
                return;
            }
            finish();
        });
        SkitUtils.initBarrage(binding.barrageInclude);
        // 隐藏该视图并移除其点击事件
        try {
            // Runs after SkitUtils.initBarrage, so the close view ends up hidden and without a
            // click handler.
            if (binding != null) {
                if (binding.barrageInclude != null) {
                    if (binding.barrageInclude.barrageImg != null) {
                        binding.barrageInclude.barrageImg.setOnClickListener(null);
                        binding.barrageInclude.barrageImg.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    //请求播放页奖励，有奖励时展示toast
    private void isShowPlayPageDialog() {
        // Sends business_data {"type":"play_page"} to the unlock popup endpoint. On success, the
        // data object's xianjjl value is passed to showMoreRewardToast, which ignores amounts of 0
        // or less. A missing data object or bad JSON throws inside the try and is dropped. Request
        // errors are ignored.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", "play_page");
        Gson gson = new Gson();
        String result = gson.toJson(paramsMap);
        PostRequest pr = (PostRequest) RetrofitHttpManager.post(ApiConfig.unlockPupUrl)
                .params("business_data", result);
        pr.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject dataObj = jsonObject.optJSONObject("data");
                    double level = dataObj.optDouble("xianjjl");
                    showMoreRewardToast(level);
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }

    //刷新收藏标识
    private void refreshCVideoState() {
        // Reaches into the fragment's view tree: the fragment root, its first child, that child's
        // first child as the ViewPager2, and the pager's first child as its RecyclerView. The try
        // covers this lookup. A different tree throws, the error is printed, and no button is
        // refreshed.
        try {
            ViewGroup view = (ViewGroup) detailFragment.getView();
            ViewPager2 viewPager2 = (ViewPager2) ((ViewGroup) view.getChildAt(0)).getChildAt(0);


            final RecyclerView cPRecyclerView = (RecyclerView) viewPager2.getChildAt(0);
            // Posted, so the pass runs on a later main-thread turn and sees whatever children are
            // attached by then.
            cPRecyclerView.post(() -> {
                for (int i = 0; i < cPRecyclerView.getChildCount(); i++) {
                    ViewGroup child = (ViewGroup) cPRecyclerView.getChildAt(i);

                    // The last child of each item is taken as the overlay layer that holds the
                    // custom control views. A null layer ends the whole pass, so items after it
                    // are not refreshed.
                    ViewGroup overLayer = (FrameLayout) child.getChildAt(child.getChildCount() - 1);
                    if (overLayer == null) {
                        return;
                    }

                    for (int j = 0; j < overLayer.getChildCount(); j++) {
                        final View overLayerChild = overLayer.getChildAt(j);
                        if (overLayerChild instanceof CollectButtonView) {
                            ((CollectButtonView) overLayerChild).refreshState();
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //设置是否显示沉浸模式view
    private void setImmersiveView(int index) {
        // index is an adapter position. On a later pass, this finds that item's view, gives it a
        // fresh ImmersiveModeHelper, and shows its overlay layer unless immersive mode is on. It
        // hides the overlay layer of every other attached item. If the position has no holder yet,
        // nothing changes.
        try {
            ViewGroup view = (ViewGroup) detailFragment.getView();
            ViewPager2 viewPager2 = (ViewPager2) ((ViewGroup) view.getChildAt(0)).getChildAt(0);


            final RecyclerView cPRecyclerView = (RecyclerView) viewPager2.getChildAt(0);
            cPRecyclerView.post(() -> {
                RecyclerView.ViewHolder viewHolder = cPRecyclerView.findViewHolderForAdapterPosition(index);
                if (viewHolder == null) {
                    return;
                }
                for (int i = 0; i < cPRecyclerView.getChildCount(); i++) {
                    ViewGroup itemViewTag = (ViewGroup) cPRecyclerView.getChildAt(i);
                    ViewGroup view1 = (ViewGroup) itemViewTag;
                    if (view1 == viewHolder.itemView) {
                        // Detached before replacement, so the previous item's view no longer feeds
                        // touches to an old helper.
                        if (mHelper != null) {
                            // 释放旧的 helper
                            mHelper.detachTouchListener();
                            mHelper = null;
                        }
                        view1.getChildAt(view1.getChildCount() - 1).setVisibility(isImmerSwitch ? View.GONE : View.VISIBLE);
                        mHelper = new ImmersiveModeHelper(this, view1, detailFragment);
                    } else {
                        // 隐藏其他可见项的覆盖层
                        view1.getChildAt(view1.getChildCount() - 1).setVisibility(View.GONE);
                    }
                }

            });


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Applies the saved resolution, or resolutionDefault when none is saved, to the fragment. It
     * picks the first supported resolution whose video text contains that value: a saved "720"
     * selects the first entry whose text includes 720. An empty value or no match leaves the
     * player's resolution as it was. It returns early until video info has been fetched.
     */
    private void setResolution() {
        if (currentVideoPlayInfo == null) {
            return;
        }
        String realResolution = SharedPrefs.getString("file_user_data", "resolutionDefault", resolutionDefault);
        // 设置默认切片
        Resolution[] supportResolutions = currentVideoPlayInfo.supportResolutions;
        for (int i = 0; i < supportResolutions.length; i++) {
            String videoDetail = supportResolutions[i].toString(VideoRef.TYPE_VIDEO);

            if (!TextUtils.isEmpty(realResolution)) {
                if (videoDetail.contains(realResolution)) {
                    detailFragment.setResolution(supportResolutions[i]);
                    break;
                }
            }
        }
    }

    //设置 viewPager预加载数量
    private void setViewPagerSetting() {
        // Keeps two pages on each side of the current one alive in the ViewPager2. The pager is
        // found by the same child walk as in refreshCVideoState.
        try {
            ViewGroup view = (ViewGroup) detailFragment.getView();
            ViewPager2 viewPager2 = (ViewPager2) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
            viewPager2.setOffscreenPageLimit(2);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * type is passed to EpisodeListDialog without being read here; the overlay's episode row and
     * ACTION_COLLECTION pass 1, and the description passes 0. The dialog gets the current and
     * furthest episode from playHistory, plus its isTest flag.
     */
    private void showChooseIndexDialog(int type) {
        new EpisodeListDialog(mContext, shortPlay, playHistory.videoIndex, playHistory.videoMaxIndex, type, new IndexChooseListener() {
            @Override
            public void onCollectedChanged(boolean isCollect) {
                // A collection change made in the dialog updates the shared status and redraws the
                // buttons on the attached pages.
                isCollected = isCollect ? PSSDK.ControlStatus.Selected : PSSDK.ControlStatus.Normal;
                refreshCVideoState();
            }

            @Override
            public void onChooseIndex(int chooseIndex) {
                // A choice of -1 starts nothing, so playback stays where it is.
                if (chooseIndex != -1) {
                    detailFragment.startPlayIndex(chooseIndex);
                }
            }
        }).withParams(playHistory.isTest, null).show();
    }

    private void showChooseResolutionDialog() {
    }

    /**
     * Needs video_unlock_list set, so it runs only once the server's unlock list and the saved
     * progress are known. It marks unlocked episodes, builds the PSSDK detail fragment at
     * defaultIndex and start_time seconds, and adds it to fragment_container. The fragment's
     * events arrive through the listener below.
     */
    private void showDetailFragment(ShortPlay shortPlay, int defaultIndex, int start_time) {
        // ACTION_SHOW_TOAST is consumed here; skipNextDrama opens the next drama with this action.
        if (dramPlayAction == 2) {
            dramPlayAction = 0;
            ToastUtils.show(mContext, mContext.getResources().getString(R.string.all_watched_tips), Toast.LENGTH_SHORT);
        }
        for (int i = 0; i < video_unlock_list.size(); i++) {
            unlockedIndexes.put(video_unlock_list.get(i), 1);
        }
        // 设置播放器显示配置
        PSSDK.DetailPageConfig.Builder builder = new PSSDK.DetailPageConfig.Builder();
        // The built-in progress bar, bottom extra view, top close button and title are switched
        // off; on this page the overlay's seek bar, the bottom view and topBackTv take their
        // place. Auto play of the next episode stays on.
        builder.displayTextVisibility(3, false)
                .displayTextVisibility(2, false)
                .setVideoDisplayMode(2)
                .displayProgressBar(false)
                .displayBottomExtraView(false)
                .startPlayIndex(defaultIndex)
                .enableAutoPlayNext(true)
                .startPlayAtTimeSeconds(start_time)
                .hideLeftTopCloseAndTitle(true, null);

        detailFragment = PSSDK.createDetailFragment(shortPlay, builder.build(),
                new PSSDK.ShortPlayDetailPageListener() {
                    //自定义控件
                    @Override
                    public List<View> onObtainPlayerControlViews() {
                        // Each call builds new views: a full-size overlay, the collect button 270
                        // dp above the bottom and the more button 210 dp above it. Both buttons
                        // sit 12 dp from the right edge.
                        List<View> playerControlViews = new ArrayList<>();
                        View overlayView = new PlayerOverlayView(mContext);
                        overlayView.setLayoutParams(new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                        ));
                        playerControlViews.add(overlayView);


                        // The collect button gets the shared playHistory for isTest. After a
                        // status change, it redraws the collect buttons on every attached page.
                        CollectButtonView collectControlView = new CollectButtonView(mContext, shortPlay, playHistory);
                        collectControlView.settOnCallBack(() -> refreshCVideoState());
                        FrameLayout.LayoutParams collectLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        collectLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                        collectLayoutParams.rightMargin = ViewUtils.dp2px(mContext, 12);
                        collectLayoutParams.bottomMargin = ViewUtils.dp2px(mContext, 270);
                        collectControlView.setLayoutParams(collectLayoutParams);
                        playerControlViews.add(collectControlView);


                        // 添加更多按钮
                        View moreButtonView = new MoreButtonView(mContext);
                        FrameLayout.LayoutParams moreLayoutParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                        );
                        moreLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                        moreLayoutParams.rightMargin = ViewUtils.dp2px(mContext, 12);
                        moreLayoutParams.bottomMargin = ViewUtils.dp2px(mContext, 210);
                        moreButtonView.setLayoutParams(moreLayoutParams);
                        playerControlViews.add(moreButtonView);
                        return playerControlViews;
                    }

                    @Override
                    public void onVideoInfoFetched(ShortPlay shortPlay, int index, PSSDK.VideoPlayInfo videoPlayInfo) {
                        // Stored for setResolution, showMorePopup and showPopWindow, which do
                        // nothing until it is set. The order is: apply the resolution, redraw the
                        // collect icons, then set the immersive state on the item at position
                        // index minus one (episode 3 is position 2).
                        currentVideoPlayInfo = videoPlayInfo;
                        // 设置切片
                        setResolution();
                        // 刷新收藏标识
                        refreshCVideoState();

                        // 标记当前view是否在沉浸模式下
                        setImmersiveView(index-1);

                        //以「更多」动作进入时，在 VideoInfo 就绪后弹一次更多弹窗
                        if (dramPlayAction == ACTION_SHOW_MORE_POPUP && !isMorePopupFromActionShown) {
                            // Flag and action are cleared before showing, so a second info fetch
                            // cannot open another popup.
                            isMorePopupFromActionShown = true;
                            dramPlayAction = 0;
                            try {
                                // The popup is posted, so it shows after this callback returns.
                                // Without a root view, it is queued on the UI thread instead.
                                if (binding != null && binding.getRoot() != null) {
                                    binding.getRoot().post(DramaPlayActivity.this::showMorePopup);
                                } else {
                                    runOnUiThread(DramaPlayActivity.this::showMorePopup);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    @Override
                    public void onEnterImmersiveMode() {
                        // 进入沉浸模式
                        isImmerSwitch = true;
                        // In immersive mode the top back label and title bar are hidden.
                        // isImmerSwitch also makes setImmersiveView keep the overlay of newly
                        // selected items hidden.
                        binding.topBackTv.setVisibility(View.GONE);
                        binding.playTopView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onExitImmersiveMode() {
                        // 退出沉浸模式
                        isImmerSwitch = false;
                        binding.topBackTv.setVisibility(View.VISIBLE);
                        binding.playTopView.setVisibility(View.VISIBLE);
                    }


                    @Override
                    public void onItemSelected(int position, ItemType itemtype, int currentVideoIndex) {
                        LogUtils.log(TAG, "onItemSelected() called with: position = [" + position + "], type = [" + itemtype + "], index = [" + currentVideoIndex + "]");
                        unlockedIndexes.get(currentVideoIndex, 0);
                        // 返回弹窗显示中时暂停播放
                        if (BackRewardHelper.backDialog != null && BackRewardHelper.backDialog.isShowing()) {
                            // While the back-reward dialog is up, a newly selected episode is
                            // paused at once, together with the round.
                            binding.roundView.pauseRound();
                            if (detailFragment != null) {
                                detailFragment.pausePlay();
                            }
                        }

                        //设置速度
                        if (detailFragment != null && detailFragment.getView() != null ){
                            TextView tvSpeed = detailFragment.getView().findViewById(R.id.tv_speed);
                            if (tvSpeed != null) {
                                float speed = 1.0f;
                                // Default speed is 1.0 when getPlaySpeedAb() returns "s0" and 1.25
                                // otherwise; a saved play_video_speed value wins over both. The
                                // new item's speed label is set from it, for example "1.25x".
                                if (!"s0".equals(UserAccountManager.getInstance().getPlaySpeedAb())) {
                                    speed = 1.25f;
                                }
                                float videoSpeed = SharedPrefs.getFloat("file_user_data", "play_video_speed", speed);
                                tvSpeed.setText(videoSpeed + "x");

                            }
                            refreshCVideoState();
                        }


                        // The top label shows the episode index the fragment reports for the
                        // selection.
                        binding.topBackTv.setText(mContext.getResources().getString(R.string.episode_current, currentVideoIndex + ""));

                        VideoReportHelper.resetCompleteReport();

                        //记录当前集数
                        BackRewardHelper.recordIndex(String.valueOf(shortPlay.id), currentVideoIndex);
                        // BackRewardHelper and ForceAdHelper get the drama id and episode on every
                        // selection, and ForceAdHelper.countForceTime runs once per selection.
                        ForceAdHelper.recordPlay(String.valueOf(shortPlay.id), currentVideoIndex);
                        ForceAdHelper.countForceTime();

                        BackRewardHelper.resetState();

                        // Passing false means a cash result only shows the reward toast and does
                        // not close the page. A Boolean result shows nothing.
                        BackRewardHelper.checkBackReward(DramaPlayActivity.this, false, new SimpleCallBack() {
                            @Override
                            public void onSuccess(Object o) {
                                if (o instanceof Boolean) {
                                    return;
                                }
                                if (o instanceof CashRewardBean.DataDTO) {
                                    CashRewardBean.DataDTO dataDTO = (CashRewardBean.DataDTO) o;
                                    watchForceAfter(dataDTO.getCashReward().intValue(), false);
                                }
                            }

                            @Override
                            public void onError(ApiException e) {

                            }
                        });

                        // The first selection has no previous episode, so its end report is
                        // skipped. Later selections report the end with the values playHistory
                        // holds at this point.
                        if (isFirstPageSelected) {
                            isFirstPageSelected = false;
                        } else {
                            //更新上一个播放历史
                            VideoReportHelper.reportVideoEnd(shortPlay.id, playHistory.videoIndex, playHistory.seconds);
                        }
                        VideoReportHelper.reportEfficientPlay(shortPlay.id, playHistory.videoIndex, playHistory.seconds);
                    }

                    @Override
                    public void onShortPlayPlayed(ShortPlay shortPlay, int index) {
                        // The cover image is hidden on the first played episode and stays hidden.
                        if (binding.bgIv.getVisibility() == View.VISIBLE) {
                            binding.bgIv.setVisibility(View.GONE);
                        }
                        playHistory.shortPlay = shortPlay;
                        playHistory.videoIndex = index;
                        // videoMaxIndex only grows: going back from episode 7 to episode 3 keeps 7
                        // as the furthest reached.
                        playHistory.videoMaxIndex = Math.max(playHistory.videoIndex, playHistory.videoMaxIndex);
                        playHistory.seconds = 0;
                        HistoryDao.saveHistory(playHistory);
                        // Reset together with seconds, so the jump check in onProgressChange
                        // measures from the start of this episode.
                        lastSavedSeconds = 0;
                        // 记录短剧播放事件
                        HashMap<String, String> params = new HashMap<>();
                        params.put("id", String.valueOf(shortPlay.id));
                        params.put("from", mFrom);
                        params.put("index", String.valueOf(index));
                        EventLogger.trackEvent("u_detail_video_play", params);
                    }

                    @Override
                    public void onVideoPlayCompleted(ShortPlay shortPlay, int index) {
                        // Only the final episode (index equal to total) marks the drama completed
                        // and opens the next unwatched one. Every completion saves history.
                        if (index == shortPlay.total) {
                            // 最后一集播放完成
                            playHistory.isCompleted = 1;

                            // 播放下一部短剧
                            skipNextDrama();
                        }
                        HistoryDao.saveHistory(playHistory);
                        lastSavedSeconds = playHistory.seconds;
                    }

                    @Override
                    public void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int playState) {
                        // State 1 is handled as playing: the round and the report timer resume.
                        // Any other state pauses the timer, saves history and logs a pause event.
                        if (playState == 1) {
                            // 播放
                            binding.roundView.resumeRound();
                            VideoReportHelper.startTiming();
                            // Play that starts while finish's back-reward check is running is
                            // paused again once, and the flag is cleared.
                            if (isBackFinish) {
                                isBackFinish = false;
                                binding.roundView.pauseRound();
                                if (detailFragment != null) {
                                    detailFragment.pausePlay();
                                }
                            }
                        } else {
                            // 暂停
                            VideoReportHelper.pauseTiming();
                            HistoryDao.saveHistory(playHistory);
                            lastSavedSeconds = playHistory.seconds;

                            EventLogger.trackEvent("u_drama_click_pause", null);
                        }
                    }

                    @Override
                    public void onProgressChange(ShortPlay shortPlay, int index, int progress, int duration) {
                        // Progress goes to the overlay bound to this index. An index that no
                        // overlay has bound is skipped.
                        ProgressListener listener = progressListeners.get(index);
                        if (listener != null) {
                            listener.onProgress(progress, duration);
                        }
                        playHistory.videoIndex = index;
                        playHistory.videoMaxIndex = Math.max(playHistory.videoIndex, playHistory.videoMaxIndex);
                        playHistory.seconds = progress;
                        // progress and duration are treated as seconds: duration is scaled by 1000
                        // into a millisecond field, and the seek bar sends its progress to
                        // setCurrentPlayTimeSeconds. History is saved when progress is a multiple
                        // of 5, at the end, or 5 or more seconds from the last save. For example,
                        // a seek from 12 to 38 saves at 38.
                        BackRewardHelper.videoDurationMs = (long) duration * 1000;
                        // 每5秒、播放结束或进度跳变时保存一次
                        if (progress % 5 == 0 || progress == duration || (Math.abs(progress - lastSavedSeconds) >= 5)) {
                            HistoryDao.saveHistory(playHistory);
                            lastSavedSeconds = progress;
                        }
                        // Passes the percentage watched, for example 30 of 120 seconds gives 25.0.
                        // Float division means a duration of 0 gives Infinity or NaN instead of
                        // throwing.
                        VideoReportHelper.reportCompleteIfNeeded((progress * 100f / duration), shortPlay.id, index);
                    }

                    @Override
                    public boolean onPlayFailed(PSSDK.ErrorInfo errorInfo) {
                        // Every failure is logged with its code, message and drama id before any
                        // handling.
                        HashMap<String, String> paramsMap = new HashMap<>();
                        try {
                            paramsMap.put("code", errorInfo.code + "");
                            paramsMap.put("error_msg", errorInfo.msg);
                            paramsMap.put("video_id", shortPlay.id + "");
                            paramsMap.put("c_type", "pangle");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        EventLogger.trackEvent("u_video_play_error", paramsMap);

                        // Code 10011 shows a dialog saying the region does not support playback
                        // and returns true. Any other code returns false to the fragment.
                        if (errorInfo.code == 10011) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(DramaPlayActivity.this);
                            builder.setMessage("The current region does not support playback");
                            builder.create().show();
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void showAdIfNeed(ShortPlay shortPlay, int index, PSSDK.ShortPlayBlockResultListener listener) {
                        // The fragment calls this for a blocked episode. The round stays paused
                        // until the unlock flow resumes it.
                        binding.roundView.pauseRound();
                        showUnLockDialog(shortPlay, index, listener);
                    }

                    @Override
                    public boolean isNeedBlock(ShortPlay shortPlay, int index) {
                        // Anything not marked 1 in unlockedIndexes is blocked, including episodes
                        // that were never listed.
                        return unlockedIndexes.get(index, 0) != 1;
                    }

                    @Override
                    public void onOverScroll(int scrollOffset) {
                    }
                });

        // A null fragment leaves the page with only the cover and a short error toast.
        if (detailFragment == null) {
            // 处理短剧组件加载失败情况
            android.widget.Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, detailFragment)
                    .show(detailFragment)
                    .commit();
            //添加一个自定义view
            View bottomView = getBottomDefaultView();
            // Set right after the transaction, using the lazily inflated bottom view.
            detailFragment.setBottomExtraViewContent(bottomView, ShortPlayFragment.BottomViewType.OTHER);
            // 延迟等待 详情页弹层渲染完成
            binding.getRoot().post(() -> {
                // Uses the same speed rule as the overlay: 1.0 for "s0", 1.25 otherwise, unless a
                // speed is saved.
                float speed = 1.0f;
                if (!"s0".equals(UserAccountManager.getInstance().getPlaySpeedAb())) {
                    speed = 1.25f;
                }
                float videoSpeed = SharedPrefs.getFloat("file_user_data", "play_video_speed", speed);
                //设置当前配置倍速
                detailFragment.setVideoSpeed(videoSpeed);
                // 设置viewpager 预加载数量
                setViewPagerSetting();
            });
        }
    }

    @Override
    protected String getPageId() {
        return "p_v_detail";
    }

    @Override
    public void onChooseIndex(int chooseIndex) {
        // Needs detailFragment to exist. It jumps straight to the chosen episode with no -1 check.
        detailFragment.startPlayIndex(chooseIndex);
    }

    @Override
    public void updateAccountInfo() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Setup order: read the drama, copy it, read the extras, inflate the layout and run
        // initViews, then ask for the fresh feed entry. The fragment is created only after both
        // the feed call and the video detail call succeed.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Parcelable playParcelable = intent.getParcelableExtra(EXTRA_SHORT_PLAY);
        // Without a drama in the intent, the page calls finish and stops setup.
        if (playParcelable == null) {
            finish();
            return;
        }
        mContext = this;
        shortPlay = (ShortPlay) playParcelable;

        // A Gson round trip builds a new ShortPlay from the parceled one, so later changes to
        // shortPlay do not touch the object read from the intent.
        Gson gson = new Gson();
        String jsonData = gson.toJson(shortPlay);
        shortPlay = gson.fromJson(jsonData, ShortPlay.class);


        int tab_index = intent.getIntExtra("drama_index", 0);
        int play_time = intent.getIntExtra("play_time", 0);
        dramPlayAction = intent.getIntExtra(EXTRA_SHORT_PLAY_ACTION_COLLECT, 0);

        // Null when the caller sent no from extra; it is then logged as null.
        mFrom = intent.getStringExtra("from");
        UserAccountManager.getInstance().addListener(this);
        binding = ActPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();

        // playHistory.isTest keeps its own value unless start was given a non-null isTest.
        if (intent.getBooleanExtra("has_is_test",false)){
            playHistory.isTest = intent.getIntExtra("is_test", playHistory.isTest);
        }

        resolutionDefault = UserAccountManager.getInstance().getParameterValue("resolution_default_new");
        PSSDK.FeedListResultListener listener = new PSSDK.FeedListResultListener() {
            @Override
            public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> feedListLoadResult) {
                // Runs on the UI thread. An empty or missing result leaves the page showing the
                // cover with no fragment.
                runOnUiThread(() -> {
                    //获取更新数据的短剧
                    if (feedListLoadResult == null || feedListLoadResult.dataList == null || feedListLoadResult.dataList.isEmpty()) {
                        return;
                    }
                    //覆盖原始数据
                    shortPlay = feedListLoadResult.dataList.get(0);
                    // The video detail is requested with the drama id plus DramaUtils.idSuffix.
                    // Its answer gives the unlock list, and HistoryDao gives the start episode and
                    // time.
                    SkitUtils.requestVideoDetail(shortPlay.id + DramaUtils.idSuffix, (VideoPlayDataCur.DataBeans.ResDataBeans beans) -> {
                        HistoryDao.Progress playRecord = HistoryDao.getProgress(shortPlay.id, tab_index, play_time);
                        if (playRecord == null) {
                            // With no saved record, playback starts at tab_index but not below
                            // episode 1, and at play_time but not below 0. For example, index 0
                            // and time -5 start episode 1 at 0 seconds.
                            playRecord = new HistoryDao.Progress(Math.max(1, tab_index), Math.max(0, play_time), 1);
                        }
                        playHistory.videoMaxIndex = playRecord.videoMaxIndex;

                        //赋值解锁的集数
                        video_unlock_list = beans.getVideo_unlock_list();
                        binding.topBackTv.setText(mContext.getResources().getString(R.string.episode_current, playRecord.videoIndex + ""));
                        // The shared collect status is set before the fragment creates its collect
                        // buttons, which read it in their constructors.
                        isCollected = CollectionDao.find(shortPlay.id) == null ? PSSDK.ControlStatus.Normal : PSSDK.ControlStatus.Selected;
                        // Runs after video_unlock_list was assigned above, which
                        // showDetailFragment needs.
                        showDetailFragment(shortPlay, playRecord.videoIndex, playRecord.seconds);
                        //事件打点
                        HashMap<String, String> params = new HashMap<>();
                        params.put("from", mFrom);
                        params.put("id", String.valueOf(shortPlay.id));
                        params.put("index", String.valueOf(playRecord.videoIndex));
                        // The start event records the speed and resolution the player will use,
                        // worked out with the same defaults.
                        float speed = 1.0f;
                        if (!"s0".equals(UserAccountManager.getInstance().getPlaySpeedAb())) {
                            speed = 1.25f;
                        }
                        float videoSpeed = SharedPrefs.getFloat("file_user_data", "play_video_speed", speed);
                        //记录配置倍速
                        params.put("speed", videoSpeed + "");

                        String realResolution = SharedPrefs.getString("file_user_data", "resolutionDefault", resolutionDefault);
                        //记录当前分辨率
                        params.put("resolution", realResolution);
                        EventLogger.trackEvent("u_start_video_play", params);
                    });
                });
            }

            @Override
            public void onFail(PSSDK.ErrorInfo errorInfo) {
            }
        };

        // Starts the chain: feed lookup by drama id, then the video detail, then
        // showDetailFragment.
        SkitUtils.requestFeedByTvId(shortPlay.id, listener);

        // Back-tip state is cleared each time this page starts.
        BackTipManager.reset();
        BackTipManager.setCallback(null);
        // Runs independently of the feed request.
        isShowPlayPageDialog();
    }


    /**
     * Does nothing without binding and fetched video info. Any open popup is dismissed first, so
     * only one exists. The three callbacks change the fragment's speed, set resolutionDefault and
     * reapply it, and show or stop the barrage.
     */
    private void showMorePopup() {
        if (binding == null) {
            return;
        }
        if (currentVideoPlayInfo == null || currentVideoPlayInfo.supportResolutions == null) {
            return;
        }
        if (mMorePopup != null) {
            mMorePopup.dismiss();
        }
        List<String> resolutions = new ArrayList<>();
        try {


            // Each supported resolution adds one label per number found in its text, checked in
            // the order 360, 480, 720, 1080; an entry whose text holds two of them adds both. An
            // error ends the scan, keeping the labels found so far.
            for (int i = 0; i < (currentVideoPlayInfo.supportResolutions != null ? currentVideoPlayInfo.supportResolutions : new Resolution[0]).length; i++) {
                String videoDetail = ((currentVideoPlayInfo.supportResolutions != null ? currentVideoPlayInfo.supportResolutions : new Resolution[0])[i]).toString(VideoRef.TYPE_VIDEO);
                if (videoDetail.contains("360")) {
                    resolutions.add("360");
                }
                if (videoDetail.contains("480")) {
                    resolutions.add("480");
                }
                if (videoDetail.contains("720")) {
                    resolutions.add("720");
                }
                if (videoDetail.contains("1080")) {
                    resolutions.add("1080");
                }
            }

        } catch (Exception e) {

        }
        mMorePopup = new PlayerMorePopup(this, true, resolutions, speed -> {

            if (detailFragment != null) {
                detailFragment.setVideoSpeed(speed);
            }

        }, s -> {
            // Only the fallback changes here. A resolution saved by showPopWindow still wins
            // inside setResolution, and nothing is written to preferences in this callback.
            resolutionDefault = s;
            setResolution();

        }, isShow -> {
            // The barrage view is shown and started, or hidden and stopped, following the popup's
            // toggle.
            if (binding != null && binding.barrageInclude != null) {
                binding.barrageInclude.barrageView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                if (isShow) {
                    binding.barrageInclude.barrageView.show();
                } else {
                    binding.barrageInclude.barrageView.stop();
                }
            }
        });
        mMorePopup.show();
    }

    /**
     * 展示奖励 toast
     */
    private void showMoreRewardToast(double rewardCash) {
        // Amounts of 0 or less show nothing.
        if (rewardCash <= 0) {
            return;
        }
        // 从礼包弹窗到右上角，两个icon 一起飞动画
        binding.rewardMoreXjToast.tvToastCh.setText(FormatUtils.formatMoney(rewardCash));
        // Shows rewardMoreXjToast; its onStart flies cash icons to the cash counter, and nothing
        // further happens after it hides.
        CashRewardHelper.showAndAutoHideAgain(mContext, binding.rewardMoreXjToast.getRoot(), new SimpleCallBack() {
            @Override
            public void onStart() {
                // 中间icon动画 + 右上角余额icon动画
                CashRewardHelper.spawnCashIcons(mContext, binding.rewardMoreXjToast.ivChIcon, binding.rlCashAnim, 1, 1, false);

                CashRewardHelper.flyCashFromView(mContext, binding.rlCashAnim, binding.titleView.binding.tvCash, 1, 1, rewardCash, 1, true);
            }

            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    //自动解锁指定数量的剧集
    void autoUnlock(int num) {
        // Marks up to num locked episodes as unlocked: first from the current episode to the last,
        // then from episode 1 up to the one before the current. Example: total 10, current 8,
        // unlocked {1, 2, 8}, num 4 unlocks 9 and 10, then 3 and 4, and toasts a count of 4. A num
        // of 0 or less unlocks nothing and shows no toast.
        int totalSkits = shortPlay.total;
        int currentPlay = playHistory.videoIndex;
        int unlockCount = 0;
        for (int i = currentPlay; i <= totalSkits; i++) {
            if (unlockedIndexes.get(i, 0) == 1) {
                continue;
            }
            if (num > 0) {
                unlockedIndexes.put(i, 1);
                num--;
                unlockCount++;
            } else {
                break;
            }
        }
        // The wrap-around pass starts only when the forward pass ran out of locked episodes before
        // num reached 0.
        if (num > 0) {
            // 再从第一集遍历到当前播放剧集之前
            for (int j = 1; j < currentPlay; j++) {
                if (num > 0) {
                    if (unlockedIndexes.get(j, 0) != 1) {
                        unlockedIndexes.put(j, 1);
                        num--;
                        unlockCount++;
                    }
                } else {
                    break;
                }
            }
        }
        if (unlockCount > 0) {
            ToastUtils.show(mContext, "Unlocked " + unlockCount + " episodes", Toast.LENGTH_SHORT);
        }
    }

    // 自定义loading
    private static class LoadingView extends ProgressBar implements PSSDK.IControlLoadingView {
        public LoadingView(Context context) {
            super(context);
        }

        /**
         * A progress bar reported as the Loading control type; its animation calls do nothing.
         */
        @Override
        public PSSDK.ControlViewType getControlViewType() {
            return PSSDK.ControlViewType.Loading;
        }

        @Override
        public void bindItemData(ShortPlayFragment shortPlayFragment, ShortPlay shortPlay, int i) {
        }

        @Override
        public void startAnimating() {
        }

        @Override
        public void stopAnimating() {
        }
    }

    // 自定义错误页
    private static class ErrorView extends AppCompatTextView implements PSSDK.IControlView {
        /**
         * Reports itself as the error-page control type and shows fixed centered text on a white
         * background.
         */
        public ErrorView(Context context) {
            super(context);
            setText("Demo自定义错误页");
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        public PSSDK.ControlViewType getControlViewType() {
            return PSSDK.ControlViewType.ERROR_PAGE;
        }

        @Override
        public void bindItemData(ShortPlayFragment shortPlayFragment, ShortPlay shortPlay, int i) {
        }
    }

    // 自定义播放器覆盖视图：选集、简介、进度条、倍速
    private class PlayerOverlayView extends FrameLayout implements PSSDK.IControlView, ProgressListener {
        /**
         * Built in onObtainPlayerControlViews. It holds the episode title, drama name, collapsible
         * description, seek bar and speed panel. When bound, it registers itself as that episode's
         * ProgressListener.
         */
        private final TextView titleView;
        private final TextView dramaNameView;
        private final TextView descView;
        private final SeekBar progressBar;
        /**
         * False while the description is collapsed to three lines.
         */
        boolean expanded = false;

        @SuppressLint("ClickableViewAccessibility")
        public PlayerOverlayView(Context context) {
            super(context);
            View.inflate(context, R.layout.player_overlay, this);
            titleView = findViewById(R.id.tv_overlay_choose_index_title2);
            // The episode row and the description both open the episode chooser, with type 1 and
            // type 0.
            findViewById(R.id.ll_choose_index).setOnClickListener(this::onChooseSkitsClick);
            findViewById(R.id.tv_overlay_drama_desc).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventLogger.trackEvent("u_drama_click_choice_skits_with_desc", null);
                    showChooseIndexDialog(0);

                }
            });
            // ACTION_COLLECTION opens the chooser from the first overlay built and is then
            // cleared, so later overlays do not open it again.
            if (dramPlayAction == ACTION_COLLECTION) {
                dramPlayAction = 0;
                showChooseIndexDialog(1);
            }
            dramaNameView = findViewById(R.id.tv_overlay_drama_name);
            descView = findViewById(R.id.tv_overlay_drama_desc);

            final TextView tvMore = findViewById(R.id.tv_detail_more);
            tvMore.setVisibility(VISIBLE);
            // Starts collapsed to three lines with the more label; toggleDescription switches
            // between the two states.
            descView.setMaxLines(3);
            // 初始为收起状态，显示"更多"
            tvMore.setText(mContext.getResources().getString(R.string.detail_more));
            // 点击事件处理
            tvMore.setOnClickListener(v -> {
                toggleDescription(tvMore, v);
            });

            progressBar = findViewById(R.id.sb_overlay);
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The fragment seeks only when the drag ends; moving the thumb during the drag
                    // does nothing.
                    detailFragment.setCurrentPlayTimeSeconds(seekBar.getProgress());
                }
            });

            findViewById(R.id.iv_more).setOnClickListener(
                    v -> {
                        onMoreClick(v);
                    });

            final TextView tvSpeed = findViewById(R.id.tv_speed);
            // The label starts from the saved speed, or else 1.0 for "s0" and 1.25 otherwise.
            float speed = 1.0f;
            if (!"s0".equals(UserAccountManager.getInstance().getPlaySpeedAb())) {
                speed = 1.25f;
            }
            float videoSpeed = SharedPrefs.getFloat("file_user_data", "play_video_speed", speed);
            tvSpeed.setText(videoSpeed + "x");
            final View frameLayout = findViewById(R.id.speed_cover_frame_layout);

            final TextView tvSpeed1 = findViewById(R.id.tv_speed1);
            final TextView tvSpeed2 = findViewById(R.id.tv_speed2);
            final TextView tvSpeed3 = findViewById(R.id.tv_speed3);
            final TextView tvSpeed4 = findViewById(R.id.tv_speed4);


            //点击空白区域时:
            frameLayout.setOnTouchListener((v, event) -> {
                // Touching the cover closes the panel, shows the label again and turns immersion
                // back on. Returning true consumes the touch.
                tvSpeed.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                if (mHelper != null) {
                    mHelper.setImmersive(true);
                }
                return true;
            });


            // Opening the panel turns immersion off, then highlights the option whose number the
            // label's text contains: "1.25x" marks the third option and "2.0x" the first. A label
            // matching none leaves all options white.
            tvSpeed.setOnClickListener(v -> {
                if (mHelper != null) {
                    mHelper.setImmersive(false);
                }
                tvSpeed.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);

                tvSpeed1.setTextColor(Color.WHITE);
                tvSpeed2.setTextColor(Color.WHITE);
                tvSpeed3.setTextColor(Color.WHITE);
                tvSpeed4.setTextColor(Color.WHITE);
                if (tvSpeed.getText().toString().contains("2.0")) {
                    tvSpeed1.setTextColor(Color.parseColor("#FCC434"));
                } else if (tvSpeed.getText().toString().contains("1.5")) {
                    tvSpeed2.setTextColor(Color.parseColor("#FCC434"));
                } else if (tvSpeed.getText().toString().contains("1.25")) {
                    tvSpeed3.setTextColor(Color.parseColor("#FCC434"));
                } else if (tvSpeed.getText().toString().contains("1.0")) {
                    tvSpeed4.setTextColor(Color.parseColor("#FCC434"));
                }

            });

            tvSpeed1.setOnClickListener(v -> {
                chooseSpeed20(tvSpeed, frameLayout, v);
            });
            tvSpeed2.setOnClickListener(v -> {
                chooseSpeed15(tvSpeed, frameLayout, v);
            });
            tvSpeed3.setOnClickListener(v -> {
                chooseSpeed125(tvSpeed, frameLayout, v);
            });
            tvSpeed4.setOnClickListener(v -> {
                chooseSpeed10(tvSpeed, frameLayout, v);
            });
        }

        private void onChooseSkitsClick(View v) {
            EventLogger.trackEvent("u_drama_click_choice_skits", null);
            showChooseIndexDialog(1);
        }
        /**
         * Each chooseSpeed method closes the panel, restores immersion and sets the label. The
         * fragment speed, saved preference and event are applied only when the fragment exists.
         * The four methods differ only in the value.
         */
        private void chooseSpeed20(TextView tvSpeed, View frameLayout, View v) {
            tvSpeed.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            if (mHelper != null) {
                mHelper.setImmersive(true);
            }
            //设置配置播放速度
            tvSpeed.setText("2.0x");
            if (detailFragment != null) {
                detailFragment.setVideoSpeed(2.0f);
                SharedPrefs.putFloat("file_user_data", "play_video_speed", 2.0f);
                HashMap<String, String> params = new HashMap<>();
                params.put("speed", "2.0");
                EventLogger.trackEvent("u_switch_speed", params);
            }
        }

        private void chooseSpeed15(TextView tvSpeed, View frameLayout, View v) {
            tvSpeed.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            if (mHelper != null) {
                mHelper.setImmersive(true);
            }
            //设置配置播放速度
            tvSpeed.setText("1.5x");
            if (detailFragment != null) {
                detailFragment.setVideoSpeed(1.5f);
                SharedPrefs.putFloat("file_user_data", "play_video_speed", 1.5f);
                HashMap<String, String> params = new HashMap<>();
                params.put("speed", "1.5");
                EventLogger.trackEvent("u_switch_speed", params);
            }
        }

        private void chooseSpeed125(TextView tvSpeed, View frameLayout, View v) {
            tvSpeed.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            if (mHelper != null) {
                mHelper.setImmersive(true);
            }
            //设置配置播放速度
            tvSpeed.setText("1.25x");
            if (detailFragment != null) {
                detailFragment.setVideoSpeed(1.25f);
                SharedPrefs.putFloat("file_user_data", "play_video_speed", 1.25f);
                HashMap<String, String> params = new HashMap<>();
                params.put("speed", "1.25");
                EventLogger.trackEvent("u_switch_speed", params);
            }
        }

        private void chooseSpeed10(TextView tvSpeed, View frameLayout, View v) {
            tvSpeed.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            if (mHelper != null) {
                mHelper.setImmersive(true);
            }
            //设置配置播放速度
            tvSpeed.setText("1.0x");
            if (detailFragment != null) {
                detailFragment.setVideoSpeed(1.0f);
                SharedPrefs.putFloat("file_user_data", "play_video_speed", 1.0f);
                HashMap<String, String> params = new HashMap<>();
                params.put("speed", "1.0");
                EventLogger.trackEvent("u_switch_speed", params);
            }
        }

        private void onMoreClick(View v) {

            showPopWindow(mContext, v);

        }

        /**
         * Expanding lifts the line limit, drops the ellipsis and makes the text scrollable.
         * Collapsing restores three lines and the ellipsis but leaves the scrolling method set.
         */
        private void toggleDescription(TextView tvMore, View v) {
            if (expanded) {

                descView.setMaxLines(3);
                descView.setEllipsize(TextUtils.TruncateAt.END);
                tvMore.setText(mContext.getResources().getString(R.string.detail_more));

            } else {
                descView.setMovementMethod(ScrollingMovementMethod.getInstance());
                descView.setMaxLines(Integer.MAX_VALUE);
                descView.setEllipsize(null);
                tvMore.setText(mContext.getResources().getString(R.string.detail_less));
            }
            expanded = !expanded;
        }

        @Override
        public void onProgress(int progress, int duration) {
            // The max is reset only when the duration changes, so most calls just move the
            // progress.
            if (progressBar.getMax() != duration) {
                progressBar.setMax(duration);
            }
            progressBar.setProgress(progress);
        }

        @Override
        public PSSDK.ControlViewType getControlViewType() {
            return PSSDK.ControlViewType.CUSTOM;
        }

        @Override
        public void bindItemData(ShortPlayFragment ssvd, ShortPlay shortPlay, int index) {
            // Binding fills the item's text from the drama and registers this overlay for index,
            // replacing any overlay bound to that index earlier.
            episode.EpisodeTextHelper.setTotal(shortPlay.total, titleView);
            dramaNameView.setText(shortPlay.title);
            descView.setText(shortPlay.desc);
            progressListeners.put(index, this);
        }


    }

    // 收藏状态变化回调
    interface CollectCallback {
        /**
         * Called by CollectButtonView after a new status has been stored.
         */
        void onStatusChanged();
    }

    // 收藏按钮
    public static class CollectButtonView extends AppCompatTextView implements PSSDK.IControlStatusView {
        /**
         * Both icons are given 28 dp square bounds once, because setCompoundDrawables draws them
         * at the bounds already set.
         */
        private final Drawable collectDrawable;
        private final Drawable collectedDrawable;
        private CollectCallback callback;
        //用于记录收藏剧集上报信息
        private HistoryDao.HistoryItem playHistory;

        public CollectButtonView(Context context, ShortPlay shortPlay, HistoryDao.HistoryItem playRecord1) {
            super(context);
            setGravity(Gravity.CENTER_HORIZONTAL);
            // Only isTest is read from this record, when a collection is saved.
            this.playHistory = playRecord1;
            collectDrawable = getResources().getDrawable(R.drawable.collect);
            collectedDrawable = getResources().getDrawable(R.drawable.collected);

            collectDrawable.setBounds(0, 0, ViewUtils.dp2px(context, 28), ViewUtils.dp2px(context, 28));
            collectedDrawable.setBounds(0, 0, ViewUtils.dp2px(context, 28), ViewUtils.dp2px(context, 28));
            setTextColor(Color.parseColor("#CCCCCC"));
            setText(context.getString(R.string.add_btn));
            setTextSize(11);
            // Draws the icon for whatever status isCollected holds at construction.
            refreshState();
        }


        /**
         * Called by refreshCVideoState for every attached button after the shared status changes.
         */
        private void refreshState() {
            // 根据isCollected显示收藏状态
            setCompoundDrawables(null, isCollected == PSSDK.ControlStatus.Normal ? collectDrawable : collectedDrawable, null, null);
        }

        /**
         * Only one callback is kept; a second call replaces the first.
         */
        private void settOnCallBack(CollectCallback callBack) {
            this.callback = callBack;
        }

        @Override
        public PSSDK.ControlViewType getControlViewType() {
            return PSSDK.ControlViewType.CUSTOM;
        }

        @Override
        public void bindItemData(ShortPlayFragment ssvd, ShortPlay shortPlay, int index) {
        }

        /**
         * Every index of every drama gets the same shared status.
         */
        @Override
        public PSSDK.ControlStatus getCurrentStatus(ShortPlay shortPlay, int index) {
            // 返回自定义收藏状态
            return isCollected;
        }

        /**
         * Flips the shared status itself, ignoring currentStatus, shows a toast for the result and
         * returns it.
         */
        @Override
        public PSSDK.ControlStatus onClicked(ShortPlay shortPlay, int index, PSSDK.ControlStatus currentStatus) {
            // 切换收藏状态并提示
            isCollected = isCollected == PSSDK.ControlStatus.Normal ? PSSDK.ControlStatus.Selected : PSSDK.ControlStatus.Normal;
            if (isCollected == PSSDK.ControlStatus.Normal) {
                ToastUtils.show(getContext(), getContext().getResources().getString(R.string.cancel_succeed), Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getContext(), getContext().getResources().getString(R.string.add_succeed), Toast.LENGTH_SHORT);
            }

            return isCollected;
        }

        @Override
        public void setCurrentStatus(ShortPlay shortPlay, int index, PSSDK.ControlStatus newStatus, PSSDK.StatusExtraInfo extra) {
            // Stores the status through CollectionDao, then the callback redraws the collect
            // buttons on the other attached pages.
            setCompoundDrawables(null, newStatus == PSSDK.ControlStatus.Normal ? collectDrawable : collectedDrawable, null, null);

            // 保存收藏状态
            if (newStatus == PSSDK.ControlStatus.Normal) {
                EventLogger.trackEvent("u_drama_click_un_collection_btn", null);
                CollectionDao.delete(shortPlay.id);
            } else {
                EventLogger.trackEvent("u_drama_click_add_collection_btn", null);
                CollectionDao.CollectionItem bean = new CollectionDao.CollectionItem();
                bean.shortPlay = shortPlay;
                // The saved item carries the drama and the page's isTest.
                bean.isTest = playHistory.isTest;
                CollectionDao.save(bean);
            }
            if (callback != null) {
                callback.onStatusChanged();
            }
        }
    }

    // 选集按钮
    public class EpisodeButtonView extends AppCompatImageView implements PSSDK.IControlStatusView {

        /**
         * A click opens the episode chooser with type 1. The view keeps no status and returns null
         * for it.
         */
        public EpisodeButtonView(Context context) {
            super(context);
            setImageResource(R.drawable.temp_episode);
        }

        @Override
        public PSSDK.ControlViewType getControlViewType() {
            return PSSDK.ControlViewType.CUSTOM;
        }

        @Override
        public void bindItemData(ShortPlayFragment ssvd, com.bytedance.sdk.shortplay.api.ShortPlay sp, int index) {
        }

        @Override
        public PSSDK.ControlStatus getCurrentStatus(ShortPlay shortPlay, int i) {
            return null;
        }

        @Override
        public PSSDK.ControlStatus onClicked(com.bytedance.sdk.shortplay.api.ShortPlay sp, int index, PSSDK.ControlStatus currentStatus) {
            showChooseIndexDialog(1);
            return null;
        }

        @Override
        public void setCurrentStatus(ShortPlay shortPlay, int i, PSSDK.ControlStatus controlStatus, PSSDK.StatusExtraInfo statusExtraInfo) {

        }
    }

    //分辨率按钮
    public class ResolutionButtonView extends AppCompatImageView implements PSSDK.IControlStatusView {

        private Context context;

        /**
         * Keeps its context for showPopWindow. A click opens the resolution popup and closes the
         * speed panel, ignoring errors when the fragment's view lacks those ids.
         */
        public ResolutionButtonView(Context context) {
            super(context);
            this.context = context;
            setImageResource(R.drawable.temp_hd);
        }

        @Override
        public PSSDK.ControlViewType getControlViewType() {
            return PSSDK.ControlViewType.CUSTOM;
        }

        @Override
        public void bindItemData(ShortPlayFragment ssvd, com.bytedance.sdk.shortplay.api.ShortPlay sp, int index) {
        }

        @Override
        public PSSDK.ControlStatus getCurrentStatus(ShortPlay shortPlay, int i) {
            return null;
        }

        @Override
        public PSSDK.ControlStatus onClicked(com.bytedance.sdk.shortplay.api.ShortPlay sp, int index, PSSDK.ControlStatus currentStatus) {
            showPopWindow(context, this);
            try {
                detailFragment.getView().findViewById(R.id.speed_cover_frame_layout).setVisibility(View.GONE);
                detailFragment.getView().findViewById(R.id.tv_speed).setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void setCurrentStatus(ShortPlay shortPlay, int i, PSSDK.ControlStatus controlStatus, PSSDK.StatusExtraInfo statusExtraInfo) {

        }
    }

    //更多按钮
    public class MoreButtonView extends AppCompatTextView implements PSSDK.IControlStatusView {
        /**
         * The more icon is sized to 28 dp like the collect icons. A click opens showMorePopup, and
         * the status calls return null.
         */
        public MoreButtonView(Context context) {
            super(context);
            setGravity(Gravity.CENTER_HORIZONTAL);
            Drawable more = getResources().getDrawable(R.drawable.icon_more_popup);

            more.setBounds(0, 0, ViewUtils.dp2px(context, 28), ViewUtils.dp2px(context, 28));
            setCompoundDrawables(null, more, null, null);

            setTextColor(Color.parseColor("#CCCCCC"));
            setText(context.getString(R.string.more_tyte));
            setTextSize(11);
        }

        @Override
        public PSSDK.ControlViewType getControlViewType() {
            return PSSDK.ControlViewType.CUSTOM;
        }

        @Override
        public PSSDK.ControlStatus onClicked(com.bytedance.sdk.shortplay.api.ShortPlay sp, int index, PSSDK.ControlStatus currentStatus) {
            showMorePopup();
            return null;
        }

        @Override
        public void bindItemData(ShortPlayFragment ssvd, com.bytedance.sdk.shortplay.api.ShortPlay sp, int index) {
        }

        @Override
        public PSSDK.ControlStatus getCurrentStatus(ShortPlay shortPlay, int i) {
            return null;
        }

        @Override
        public void setCurrentStatus(ShortPlay shortPlay, int i, PSSDK.ControlStatus controlStatus, PSSDK.StatusExtraInfo statusExtraInfo) {

        }
    }

    /**
     * Null until the fragment's first onVideoInfoFetched and replaced on each later fetch. The
     * resolution and more popups return early while it is null.
     */
    private PSSDK.VideoPlayInfo currentVideoPlayInfo;

    /**
     * view is the popup's anchor, and context must be an Activity. Immersion is off while the
     * popup is open and back on when it is dismissed. A choice is saved to the resolutionDefault
     * preference, logged and applied through setResolution.
     */
    private void showPopWindow(final Context context, final View view) {
        if (currentVideoPlayInfo == null) {
            return;
        }
        if (mHelper != null) {
            mHelper.setImmersive(false);
        }
        String realResolution = SharedPrefs.getString("file_user_data", "resolutionDefault", resolutionDefault);
        resolutionPopup = new ResolutionPopup((Activity) context, currentVideoPlayInfo.supportResolutions);
        resolutionPopup.setSelectedResolution(realResolution);
        resolutionPopup.show(view);
        resolutionPopup.setSelectionListener(s -> {
                    if (currentVideoPlayInfo == null) {
                        return;
                    }
                    SharedPrefs.putString("file_user_data", "resolutionDefault", s);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("resolution", s);
                    EventLogger.trackEvent("u_switch_resolution", params);
                    setResolution();
                }
        );

        resolutionPopup.setDismissListener(() -> {
            if (mHelper != null) {
                mHelper.setImmersive(true);
            }
        });
    }


    /**
     * Going to the background pauses the round, reports efficient play, hides the barrage and
     * pauses the immersive helper's hiding.
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.roundView.pauseRound();

        VideoReportHelper.reportEfficientPlay(shortPlay.id, playHistory.videoIndex, playHistory.seconds);
        SkitUtils.hideBarrageIfEnabled(binding.barrageInclude);
        if (mHelper != null) {
            mHelper.pauseHide();
        }
    }

    /**
     * True from showUnLockDialog until the unlock ad flow ends.
     */
    private boolean isUnLockIng = false;

    /**
     * These package-level static accessors take the activity as an argument and expose its unlock
     * flag, unlock dialog and showUnlockAd to other classes in this package.
     */
    static void setUnlocking(DramaPlayActivity activity, boolean unlocking) {
        activity.isUnLockIng = unlocking;
    }

    static void setUnlockDialog(DramaPlayActivity activity, UnlockDialog dialog) {
        activity.unlockDialog = dialog;
    }

    static UnlockDialog getUnlockDialog(DramaPlayActivity activity) {
        return activity.unlockDialog;
    }

    /**
     * Starts the reward-ad unlock on the given activity, with the caller's listener, toast flag,
     * cost array and dialog.
     */
    static void unlockEpisode(DramaPlayActivity activity, PSSDK.ShortPlayBlockResultListener listener, boolean needToast, JsonArray video_unlock_cost_array, DialogFragment dialog) {
        activity.showUnlockAd(listener, needToast, video_unlock_cost_array, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // && binds tighter than ||. The round therefore resumes when no unlock dialog exists, or
        // when it is hidden and no reward dialog is showing, and only once the fragment exists.
        if (unlockDialog == null || unlockDialog.isHidden() && (binding.roundView.getRewardDialog() == null || !binding.roundView.getRewardDialog().isShowing())) {
            if (detailFragment != null) {
                binding.roundView.resumeRound();
            }
        }

        // The barrage refreshes and the immersive helper schedules hiding on every resume.
        SkitUtils.refreshBarrage(binding.barrageInclude);
        if (mHelper != null) {
            mHelper.scheduleHide();
        }

        // For product types other than "s0", a saved guide id shows the coin guide once. The id is
        // cleared and is_show_coin_icon is set before the guide opens, and success restarts play
        // and the round.
        if (!"s0".equals(UserAccountManager.getInstance().getProductType())) {
            int guideId = SharedPrefs.getInt("file_user_data", "show_guide_with_now_id", 0);
            if (binding == null || guideId == 0) {
                return;
            }

            SharedPrefs.putBoolean("file_user_data", "is_show_coin_icon", true);
            SharedPrefs.putInt("file_user_data", "show_guide_with_now_id", 0);
            GuideUtils.showCoinWithGuide(this, new SimpleCallBack() {
                @Override
                public void onSuccess(Object response) {
                    if (detailFragment != null) {
                        detailFragment.startPlay();
                    }
                    binding.roundView.resumeRound();
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    private void showUnLockDialog(ShortPlay shortPlay, int index, PSSDK.ShortPlayBlockResultListener listener) {
        // Stops a second unlock flow while one is running. The ad's error and the ad reward
        // report's success or error callbacks clear it.
        if (isUnLockIng) {
            return;
        }
        isUnLockIng = true;
        // The check is handed to CashRewardHelper.checkForceVideo with a
        // DramaPlayActivity$UnlockStatusCallback holding this page, the drama, the index and the
        // listener.
        CashRewardHelper.checkForceVideo(new DramaPlayActivity$UnlockStatusCallback(this, shortPlay, index, listener));
    }

    /**
     * Shows a reward ad. video_unlock_cost_array must hold at least two elements, passed to
     * requestReward as strings. On success the dialog closes, the returned episodes are unlocked
     * and the listener is told. On any error the episode stays blocked. Every ending path resumes
     * the round and clears isUnLockIng.
     */
    private void showUnlockAd(PSSDK.ShortPlayBlockResultListener listener, boolean needToast, JsonArray video_unlock_cost_array, DialogFragment dialog) {
        RewardAdHelper.getInstance().showRewardAd(new RewardAdHelper.OnRewardAdListener() {
            @Override
            public void onRewarded(AdAdapter baseAD) {
                HashMap<String, String> params = new HashMap<>();
                params.put("ad_type", "unlock_skit");
                EventLogger.trackEvent("b_finish_video", params);

                CashRewardHelper.requestReward(baseAD.getCachedAd(), video_unlock_cost_array.get(0).getAsString(), video_unlock_cost_array.get(1).getAsString(), CashRewardHelper.UNLOCK_SKIT, 0, new SimpleCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        CashRewardBean.DataDTO dataDTO = (CashRewardBean.DataDTO) response;
                        // The unlock list from the reward response is merged into unlockedIndexes
                        // before the listener lets the episode play, so isNeedBlock no longer
                        // blocks it.
                        unLockSkit(dataDTO.getUnLockCounts());
                        listener.onShortPlayUnlocked();

                        //-------------------------------------解锁广告收益上报-------------------------------------------------------
                        PSSDK.RevenueInfo revenueInfo = new PSSDK.RevenueInfo(PSSDK.RevenueInfo.RevenueType.IAA, PSSDK.RevenueInfo.CurrencyType.USD);
                        //渠道收益：0.1美元
                        revenueInfo.revenue(0.1f);
                        //渠道名称
                        revenueInfo.adnName("xxx");
                        //广告类型：　激励视频
                        revenueInfo.adFormat(PSSDK.RevenueInfo.AdFormat.REWARD_VIDEO);
                        //是否广告触发
                        revenueInfo.aboutUnlock(true);
                        PSSDK.reportRevenueInfo(revenueInfo);
                        //-------------------------------------------------------------------------------------------------------------


                        binding.roundView.resumeRound();
                        isUnLockIng = false;
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed reward request closes the dialog without unlocking anything.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        binding.roundView.resumeRound();
                        isUnLockIng = false;
                    }
                });
            }

            @Override
            public void onError() {
                // An ad error closes the dialog without unlocking anything.
                if (dialog != null) {
                    dialog.dismiss();
                }
                binding.roundView.resumeRound();
                isUnLockIng = false;
            }
        }, mContext.getString(R.string.unlock_toast, UserAccountManager.getInstance().getParameterValue("rv_unlock")), needToast);
    }

    /**
     * The parameter shadows the field, so the field is reached through this. The new numbers are
     * appended, and every listed number is marked unlocked again; repeats are harmless. The field
     * must already be set. A null or empty list changes nothing.
     */
    private void unLockSkit(List<Integer> video_unlock_list) {
        if (video_unlock_list == null || video_unlock_list.isEmpty()) {
            return;
        }
        this.video_unlock_list.addAll(video_unlock_list);
        for (int i = 0; i < this.video_unlock_list.size(); i++) {
            unlockedIndexes.put(this.video_unlock_list.get(i), 1);
        }
    }

    //播放下一部未看过的短剧
    private void skipNextDrama() {
        // Loads a feed page and opens the first drama that HistoryDao does not mark as
        // watched.
        SkitUtils.requestFeedByTag(-2L, 1, 5, new PSSDK.FeedListResultListener() {
            @Override
            public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> feedListLoadResult) {

                runOnUiThread(() -> {
                    // The first drama with no saved progress is opened. If every drama in the page
                    // has progress, nothing happens and this page stays open.
                    for (int i = 0; i < feedListLoadResult.dataList.size(); i++) {
                        ShortPlay shortPlay = (ShortPlay) feedListLoadResult.dataList.get(i);
                        if (HistoryDao.getProgress(shortPlay.id, 0, 0) == null) {
                            // The base finish is called directly, skipping the back-reward check
                            // in this class's finish.
                            DramaPlayActivity.super.finish();
                            overridePendingTransition(0, 0);
                            // Action 2 is ACTION_SHOW_TOAST, so the next page shows the
                            // all-watched toast.
                            DramaPlayActivity.start(mContext, shortPlay, 2, null, "dram_end");
                            return;
                        }
                    }
                });
            }

            @Override
            public void onFail(PSSDK.ErrorInfo errorInfo) {

            }
        });
    }

    /**
     * The page does not close here. It pauses the round view and asks BackRewardHelper first. It
     * closes through doFinish when the result is a Boolean, or after the reward dialog when a cash
     * reward comes back. On error it closes through doFinish.
     */
    @Override
    public void finish() {
        BackRewardHelper.resetState();
        isBackFinish = true;

        // The drama id is stored in BackTipManager.lastPlayId before the check.
        BackTipManager.lastPlayId = shortPlay.id;

        binding.roundView.pauseRound();
        BackRewardHelper.checkBackReward(DramaPlayActivity.this, true, new SimpleCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof Boolean) {
                    doFinish();
                    return;
                }
                if (o instanceof CashRewardBean.DataDTO) {
                    CashRewardBean.DataDTO dataDTO = (CashRewardBean.DataDTO) o;
                    watchForceAfter(dataDTO.getCashReward().intValue(), true);
                }
            }

            @Override
            public void onError(ApiException e) {
                doFinish();
            }
        });
        // The end report runs at once, whether or not the page closes after the check.
        VideoReportHelper.reportVideoEnd(shortPlay.id, playHistory.videoIndex, playHistory.seconds);
    }

    /**
     * The last progress written to HistoryDao. It is reset to 0 when an episode starts and
     * compared in onProgressChange to catch jumps.
     */
    private int lastSavedSeconds = -1;
    /**
     * Passes the last episode to BackRewardHelper, cancels the round, releases BackRewardHelper,
     * and removes both listeners registered in onCreate and initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        BackRewardHelper.recordIndex(String.valueOf(shortPlay.id), playHistory.videoIndex);

        isCollected = PSSDK.ControlStatus.Normal;
        UserAccountManager.getInstance().removeListener(this);
        PlaybackStateNotifier.getInstance().removeListener(playbackStateListener);
        binding.roundView.cancelRound();
        BackRewardHelper.release();
    }

    /**
     * Unlock prompt showing the drama's cover and title. The two buttons only report to the
     * UnlockListener, which decides what happens.
     */
    public static class UnlockDialog extends DialogFragment {
        private ShortPlay shortPlay;
        private UnlockListener listener;
        private DialogUnlockBinding dialogBinding; // Generated binding class

        public interface UnlockListener {
            void onConfirm(DialogFragment dialog);

            void onCancel(DialogFragment dialog);
        }

        /**
         * Used by the system when the page is recreated. That copy has lost its drama and
         * listener, so it closes at once; the page asks again when the episode is chosen.
         */
        public UnlockDialog() {
        }

        public UnlockDialog(ShortPlay shortPlay) {
            this.shortPlay = shortPlay;
            // setCancelable(false) also stops the back key from closing the dialog.
            setCancelable(false); // 禁止点击外部关闭弹窗
        }

        public void setUnlockListener(UnlockListener listener) {
            this.listener = listener;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            dialogBinding = DialogUnlockBinding.inflate(inflater);
            return dialogBinding.getRoot();
        }

        @Override
        public void onResume() {
            super.onResume();
            // Runs on every resume of the dialog: the window background is removed and the width
            // is set to match the screen.
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(null); // 移除默认背景

            // 设置宽度为全屏
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (shortPlay == null) {
                dismiss();
                return;
            }

            // 绑定按钮点击事件
            dialogBinding.btnCancel.setOnClickListener(this::onCancelClicked);
            // btnCardView confirms and btnCancel cancels. With no listener set, clicks do nothing.
            dialogBinding.btnCardView.setOnClickListener(this::onConfirmClicked);
            dialogBinding.unlockDramaTv.setText(UserAccountManager.getInstance().getParameterValue("rv_unlock"));

            ImageLoaderUtil.loadGlideUrl(dialogBinding.unlockDialogIv, shortPlay.coverImage, R.color.cover_placeholder);
            dialogBinding.unlockDramaNameTv.setText(shortPlay.title);

            // Country code BR shows the BR title line; any other value, null included, shows the
            // other line.
            if (Objects.equals(IpRegionHelper.countryCode, "BR")) {
                dialogBinding.unlockTitleBrLine.setVisibility(View.VISIBLE);
                dialogBinding.unlockTitleIdLine.setVisibility(View.GONE);
            } else {
                dialogBinding.unlockTitleBrLine.setVisibility(View.GONE);
                dialogBinding.unlockTitleIdLine.setVisibility(View.VISIBLE);
            }
        }


        // 绑定按钮点击事件
        private void onConfirmClicked(View view) {
            if (listener != null) {
                listener.onConfirm(this);
            }
        }

        private void onCancelClicked(View view) {
            if (listener != null) {
                listener.onCancel(this);
            }
        }
    }


    //红包金币飞入动画
    @Override
    public void addRedListener(int num, boolean isShowGuide) {
        // A num of 0 shows no animation; otherwise a coin flies to the title bar using the shared
        // money animation.
        if (num == 0) {
            return;
        }

        Context context = mContext;
        ActPlayBinding binding = this.binding;
        AnimUtils.flyRedCoin(context, binding.titleView.binding, binding.tvGoldAnimation, moneyAnimation, num);
    }

    @Override
    public void addWxListener(String wxNumber, final boolean hasWxTask) {
        // The label is placed 20 dp right of and 10 dp below the cash counter's on-screen
        // position, then animated and shown; the animation's end hides it. wxNumber must parse as
        // a double.
        int[] xy = new int[2];
        binding.titleView.binding.tvCash.getLocationOnScreen(xy);
        binding.tvWxAnimation.setX(xy[0] + ViewUtils.dp2px(mContext, 20));
        binding.tvWxAnimation.setY(xy[1] + ViewUtils.dp2px(mContext, 10));
        binding.tvWxAnimation.startAnimation(moneyAnimation);
        double wx = Double.parseDouble(wxNumber);
        binding.tvWxAnimation.setText("+" + FormatUtils.formatMoney(wx));
        binding.tvWxAnimation.setVisibility(View.VISIBLE);
    }


    /**
     * Implemented by PlayerOverlayView and stored in progressListeners by episode index.
     */
    public interface ProgressListener {
        void onProgress(int progress, int duration);
    }


    private void watchForceAfter(double cash, boolean isGoReturnPage) {
        // Zero cash shows nothing and, when isGoReturnPage is true, closes the page at once.
        // Otherwise the page closes after the dialog succeeds, completing the close that finish
        // put off.
        if (cash == 0) {
            if (isGoReturnPage) {
                doFinish();
            }
            return;
        }

        // Only cash is shown, so the coin row is hidden and the amount is prefixed with a plus
        // sign.
        binding.rewardCashToast.goldLl.setVisibility(View.GONE);
        binding.rewardCashToast.tvToastCh.setText("+" + FormatUtils.formatMoney(cash));
        // 中间icon（获得礼金icon）+ 右上角 余额icon 一起飞动画
        CashRewardHelper.showAndAutoHide(mContext, binding.rewardCashToast.getRoot(), new SimpleCallBack() {
            @Override
            public void onStart() {
                CashRewardHelper.spawnCashIcons(mContext, binding.rewardCashToast.ivChIcon, binding.rlCashAnim, 1, 1, false);
                CashRewardHelper.flyCashFromView(mContext, binding.rlCashAnim, binding.titleView.binding.tvCash, 1, 1, cash, 1, true);
            }

            @Override
            public void onSuccess(Object response) {

                if (isGoReturnPage) {
                    doFinish();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
