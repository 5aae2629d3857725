/*
 * A draggable floating ring fills a progress bar from 0 to 1000 over a configured time while video
 * plays, then reports the finished round and sends the reply into guide, level-cash or reward
 * dialogs before the next round starts. PlaybackStateNotifier callbacks pause and resume the
 * ValueAnimator. Pausing writes the current value to the SharedPrefs key "circle_progress", and
 * startRound reads it back so an interrupted round continues with only the time it has left. A
 * full bar triggers claimReward, whose ClaimCallback may open a dialog whose RewardCallback calls
 * handleReward; each callback of handleReward's requests calls resetRound, which zeroes the saved
 * progress and calls startRound. The ring's margins are also saved on each drag so adjustPosition
 * can restore them.
 */
package com.Free.Drama.common.mineview;

import binding.RoundViewBinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.GlobalConfig;
import com.Free.Drama.common.refit.GsonUtils;
import com.Free.Drama.common.Utils.LogUtils;
import com.Free.Drama.common.Utils.PlaybackStateNotifier;
import com.Free.Drama.common.Utils.ScreenUtils;
import com.Free.Drama.common.Utils.AudioPlayer;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.common.entity.CircleShowBean;
import com.Free.Drama.common.entity.OnlySubmitBean;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.refit.RetrofitHttpManager;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.common.refit.callback.ResultCallBack;
import com.Free.Drama.giutil.ApiConfig;
import com.Free.Drama.page_ui.home.entry.CashRewardBean;
import com.Free.Drama.page_ui.pop.DialogHelper;
import com.Free.Drama.utils.CircleAnimationHelper;
import com.Free.Drama.utils.CashRewardHelper;
import com.adkit.core.AdAdapter;
import com.torlerel.drama.page_ui.pop.GuideDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RoundView extends RelativeLayout implements PlaybackStateNotifier.StateListener {


    private static final String TAG = "RoundView";


    /**
     * Events sent to the host. onReward's change flag is true when it comes from the level-cash
     * dialog and false from the big-red claim or the plain submit. onLevelCash is used when the
     * reply asks for no pop-up, and onStateChanged(false) is sent on the first-circle guide path.
     */
    public interface RoundListener {
        void onReward(double cash, int gold, boolean change, int guideExtractId);

        void onLevelCash(String cash, int guideExtractId);

        void onStateChanged(boolean playerUI);
    }

    /**
     * When false, playback errors and play events leave the ring alone and a finished round does
     * not claim automatically, though onStatePause still pauses it.
     */
    private boolean videoVisible = true;
    private RoundViewBinding binding;

    /**
     * A value of 1 pins the ring to the right edge, 54 dp above the vertical centre, and turns off
     * dragging; any other value uses the saved drag position.
     */
    private int fromPage = 0;

    /**
     * Animates an int from the saved progress to 1000; each startRound replaces it after
     * cancelRound has stripped the previous one.
     */
    private ValueAnimator progressAnimator;

    private Animation fadeInAnimation;
    private Animation popAnimation;



    private Handler handler = new Handler(Looper.getMainLooper());

    private Context context;
    private int totalRounds;
    private float downRawX, downRawY;
    private float lastRawX, lastRawY;
    private RoundListener roundListener;
    /**
     * Set once the animated value reaches 990 and cleared again by startRound.
     */
    private boolean nearlyFinished = false;

    /**
     * Blocks a second claimReward while a report is in flight; the non-claiming branches of
     * claimReward clear it at once, and ClaimCallback clears it when the reply or error arrives.
     */
    private boolean requesting = false;
    /**
     * Latest dialog opened by ClaimCallback or handed in through setRewardDialog; getRewardDialog
     * returns it.
     */
    private Dialog rewardDialog;

    public RoundView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Constructor used when the view is inflated from layout XML; it registers for playback
     * events, and onDetachedFromWindow unregisters.
     */
    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        PlaybackStateNotifier.getInstance().addListener(this);
        init();
    }

    /**
     * Puts the ring into its running look by hiding the money icon and the completed animation and
     * starting the three progress animations; startRound calls it each time a round begins.
     */
    private void initIcons() {
        binding.moneyIv.setVisibility(GONE);
        binding.lottieCompleted.stopAnimation();
        binding.lottieCompleted.setVisibility(GONE);
        CircleAnimationHelper.playCircleProgress(context, binding.lottieProgress1);
        CircleAnimationHelper.playCircleProgress2(context, binding.lottieProgress2);
        CircleAnimationHelper.playCircleProgress3(context, binding.lottieAdd);


    }

    /**
     * The binding must exist before refreshProgressView, which writes to its views and sets
     * totalRounds, which startRound's counter text relies on.
     */
    private void init() {
        binding = RoundViewBinding.inflate(LayoutInflater.from(context), this, true);
        postAdjustPosition(); // 利用 View 树准备完毕的机会


        refreshProgressView();


        // Both animations load the same resource, but each load is a separate instance, so
        // circleTv1 and circleTv2 can each run one at the same time.
        popAnimation = AnimationUtils.loadAnimation(context, R.anim.circle_cash_anim);
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.circle_cash_anim);
    }

    private void postAdjustPosition() {
        // Posting defers adjustPosition until after the pending layout pass, when getMeasuredWidth
        // has a value for the edge calculation.
        post(this::adjustPosition);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PlaybackStateNotifier.getInstance().removeListener(this);
        // With its listeners removed, an animator that is still running or ending no longer
        // updates the bar, plays the sound or calls claimReward on a detached view.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.removeAllUpdateListeners();
        }
    }


    @Override
    public void onStateError() {
        // Errors pause the ring only while the video is visible.
        if (videoVisible) {
            pauseRound();
        }
    }


    public void setRewardDialog(Dialog rewardDialog) {
        this.rewardDialog = rewardDialog;
    }

    @Override
    public void onStatePause() {
        pauseRound(); // 视频暂停 -> 圆环暂停
    }

    @Override
    public void onStatePlaying() {
        LogUtils.log(TAG, "onStatePlaying: " + videoVisible + ":::" + context);
        if (videoVisible) {
            resumeRound(); // 视频播放 -> 圆环播放
        }
    }

    private void adjustPosition() {
        // The cast needs RelativeLayout params from the parent; with no params nothing moves.
        // Example: a 1080 px wide screen and a ring measured at 180 px give leftMargin 900, flush
        // right.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        if (params == null) return;

        if (fromPage == 1) {
            params.leftMargin = ScreenUtils.getScreenWidth(context) - getMeasuredWidth();
            params.topMargin = ScreenUtils.getScreenHeight(context) / 2 - DensityUtils.dp2px(54);

        } else {
            // 默认页面处理逻辑
            int left = SharedPrefs.getInt("file_user_data", "circle_left_margin", -1);
            // A missing value (-1) means nothing has been saved yet. The default is the right edge, 54 dp
            // above the vertical centre.
            params.leftMargin = (left == -1) ? ScreenUtils.getScreenWidth(context) - getMeasuredWidth() : left;


            int top = SharedPrefs.getInt("file_user_data", "circle_top_margin", -1);


            params.topMargin = (top == -1) ? ScreenUtils.getScreenHeight(context) / 2 - DensityUtils.dp2px(54) : top;
        }

        setLayoutParams(params);
    }




    /**
     * Raw touch position and the ring's top and left, captured on ACTION_DOWN; every later move is
     * an offset from these.
     */
    private int startTop = 0, startLeft = 0, touchDownX = 0, touchDownY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int top = 0, left = 0;

        // Returning true for every action, DOWN included, keeps the rest of the gesture's MOVE and
        // UP events coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getRawX();
                touchDownY = (int) event.getRawY();
                startTop = getTop();
                startLeft = getLeft();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets use raw screen coordinates, which do not shift as the view moves, so the
                // ring follows the finger without feeding its own motion back in.
                top = (int) event.getRawY() - touchDownY;
                left = (int) event.getRawX() - touchDownX;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                moveTo(left, top, startTop, startLeft);
                break;
            case MotionEvent.ACTION_UP:
                int currentX = (int) event.getRawX();
                int currentY = (int) event.getRawY();
                // On release the ring snaps to whichever half the finger is in; the left half
                // passes startLeft as 0, so leftMargin ends at 0.
                if (currentX <= ScreenUtils.getScreenWidth(context) / 2) {
                    moveTo(0, currentY - touchDownY, startTop, 0);
                } else {
                    // For the right half, startLeft plus screen width minus width is at least
                    // maxLeft when startLeft is not negative, so moveTo's clamp pins the ring to
                    // the right edge, keeping the vertical offset.
                    moveTo(ScreenUtils.getScreenWidth(context) - getWidth(), currentY - touchDownY, startTop, startLeft);
                }
                break;
        }
        return true;
    }


    // 设置转盘位置
    private void moveTo(int left, int top, int startTop, int startLeft) {
        // A ring pinned by fromPage 1 ignores drags.
        if (fromPage == 1) return;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        int newTop = startTop + top;
        int newLeft = startLeft + left;

        // The clamps keep the ring on screen, with 30 dp left clear at the bottom. Example: a 2000
        // px screen height, a 180 px ring and 30 dp = 90 px give maxTop 1730, so a drag to 1900
        // stops at 1730.
        int maxLeft = ScreenUtils.getScreenWidth(context) - getMeasuredWidth();
        int maxTop = ScreenUtils.getScreenHeight(context) - getMeasuredHeight() - com.torlerel.drama.utils.ViewUtils.dp2px(context, 30);

        if (newLeft < 0) {
            newLeft = 0;
        } else if (newLeft > maxLeft) {
            newLeft = maxLeft;
        }

        if (newTop < 0) {
            newTop = 0;
        } else if (newTop > maxTop) {
            newTop = maxTop;
        }

        params.topMargin = newTop;
        params.leftMargin = newLeft;
        // Saved on every move, so adjustPosition restores the last position when the view is built
        // again.
        SharedPrefs.putInt("file_user_data", "circle_top_margin", newTop);
        SharedPrefs.putInt("file_user_data", "circle_left_margin", newLeft);

        setLayoutParams(params);
    }

    /**
     * Handles the reply to the round report. showIdleState switches to the money icon first. Only
     * code 1 acts on the reply, parse errors are swallowed, and requesting is cleared after the
     * try in every case.
     */
    private class ClaimCallback extends ResultCallBack<String> {

        @Override
        public void onSuccess(String o) {
            super.onSuccess(o);
            showIdleState();

            try {
                JSONObject obj = new JSONObject(o);
                int code = obj.optInt("code");
                if (code == 1) {
                    // Balances and the switch_reward flag are stored before branching, so they are
                    // saved whichever dialog follows.
                    CircleShowBean currencyBean = GsonUtils.getGson().fromJson(o, CircleShowBean.class);
                    CircleShowBean.DataDTO data = currencyBean.getData();
                    // 保存数据进去
                    UserAccountManager.getInstance().setBubbleBalance(data.getBubbleBalance());
                    UserAccountManager.getInstance().setCurrentCircleCount(data.getCurrent_circle_count());
                    int guide_id = data.getGuide_extract_id();
                    SharedPrefs.putInt("file_user_data", "data_switch_reward", data.getSwitch_reward());
                    // On the first circle a circle count of 0 becomes 1, so later startRound calls
                    // use "time" rather than "first_time". The bar goes to 0 so the next
                    // resumeRound starts a fresh round. The guide dialog shows first and opens the
                    // level dialog when dismissed; context must be an Activity for the cast.
                    if (data.getFirstCircleFlag()) {
                        if (UserAccountManager.getInstance().getCircleCount() == 0) {
                            UserAccountManager.getInstance().setCircleCount(1);
                        }
                        resetProgress();

                        if (roundListener != null) {
                            roundListener.onStateChanged(false);
                        }

                        GuideDialog guidePop = new GuideDialog((Activity) context);
                        guidePop.setDismissListener(() -> showLevelDialog(data, guide_id));
                        guidePop.show();
                    } else {
                        // Flag 0 means no dialog: the host gets the level cash and a new round
                        // starts at once.
                        if (data.getCircle_pop_flag() == 0) {
                            if (roundListener != null) {
                                roundListener.onLevelCash(String.valueOf(data.getLevelCash()), guide_id);
                            }
                            resetRound();
                        } else {
                            boolean forceVideoTips = data.getShowForceVideo();

                            // Review mode always turns the forced-video hint off.
                            if (GlobalConfig.isReviewMode) {
                                forceVideoTips = false;
                            }
                            rewardDialog = DialogHelper.showRoundEndDialog(context, data.getProgress_info(), data.getShowBigRedInfo(), fromPage, forceVideoTips, new RewardCallback(guide_id));
                            // 999 keeps the ring looking full while the dialog is open but fails
                            // claimReward's check for 1000, so a further claimReward does not
                            // report the round again.
                            binding.progressBar.setProgress(999);
                        }
                    }

                }
            } catch (Exception e) {
            }
            requesting = false;
        }

        @Override
        public void onError(ApiException e) {
            // After a failed request the bar stays at 1000 with the money icon shown, and clearing
            // requesting lets claimReward report again.
            requesting = false;

        }

        /**
         * 等级现金弹窗回调
         */
        private class ForceCallback implements DialogHelper.ResultListener {
            private final CircleShowBean.DataDTO dataBean;
            private final int guide_id;

            public ForceCallback(CircleShowBean.DataDTO dataBean, int guide_id) {
                this.dataBean = dataBean;
                this.guide_id = guide_id;
            }


            @Override
            public void onResult(boolean change, AdAdapter startVideoStatus) {


            }

            @Override
            public void onDismiss() {
                // Refreshes the counter from the stored current circle count, then passes the
                // level cash to the host with change set to true.
                binding.circleTv.setText(UserAccountManager.getInstance().getCurrentCircleCount() + "/" + totalRounds);
                if (roundListener != null) {
                    roundListener.onReward(dataBean.getLevelCash(), 0, true, guide_id);
                }
            }

        }

        /**
         * 进度奖励弹窗回调
         */
        private class RewardCallback implements DialogHelper.ResultListener {


            private final int guide_id;

            public RewardCallback(int guide_id) {

                this.guide_id = guide_id;
            }

            @Override
            public void onResult(boolean change, AdAdapter startVideoStatus) {


                handleReward(true, change, startVideoStatus, guide_id);

            }

            @Override
            public void onDismiss() {
                handleReward(false, false, null, guide_id);

            }
        }

        /**
         * Runs after the guide dialog closes; the dialog it opens replaces rewardDialog.
         */
        private void showLevelDialog(CircleShowBean.DataDTO dataBean, int guide_id) {

            rewardDialog = DialogHelper.showRewardDialog(context, dataBean.getLevelCash(), new ForceCallback(dataBean, guide_id));
        }
    }

    /**
     * With doRequest true, claims through CashRewardHelper using the ad held by startVideoStatus,
     * which must then be non-null, sending change as 1 or 0; with false, posts circleSubmitUrl
     * instead.
     */
    private void handleReward(boolean doRequest, boolean change, AdAdapter startVideoStatus, int guide_id) {

        if (doRequest) {
            CashRewardHelper.requestReward(startVideoStatus.getCachedAd(), "", "", "big_red", change ? 1 : 0, new SimpleCallBack() {


                @Override
                public void onSuccess(Object o) {


                    // A Boolean result is CashRewardHelper's answer to a failed claim: the round
                    // restarts, so the ring is not left full.
                    if (o instanceof Boolean) {
                        resetRound();
                        return;
                    } else {
                        CashRewardBean.DataDTO dataDTO = (CashRewardBean.DataDTO) o;
                        if (roundListener != null) {

                            // The cash reward is passed with its fraction intact.
                            roundListener.onReward(dataDTO.getCashReward().doubleValue(), dataDTO.getGold_reward(), false, guide_id);

                        }
                        // The counter shows 0 of total before the next round starts.
                        binding.circleTv.setText("0/" + totalRounds);
                        resetRound();
                    }
                }

                @Override
                public void onError(ApiException e) {
                    resetRound();
                }
            });
        } else {
            // 领金币
            RetrofitHttpManager.post(ApiConfig.circleSubmitUrl).execute(new ResultCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);
                    // resetRound runs before parsing, so the next round starts even when the reply
                    // fails to parse or its code is not 1.
                    resetRound();

                    try {
                        JSONObject obj = new JSONObject(s);
                        LogUtils.logWarn("get_reward", s);
                        int code = obj.optInt("code");
                        if (code == 1) {

                            OnlySubmitBean bean = GsonUtils.getGson().fromJson(s, OnlySubmitBean.class);
                            UserAccountManager.getInstance().setBubbleBalance(bean.getData().getBubbleBalance());
                            if (roundListener != null) {
                                roundListener.onReward(bean.getData().getCashReward(), 0, false, guide_id);

                            }
                            binding.circleTv.setText("0/" + totalRounds);
                        }


                    } catch (Exception e) {

                        LogUtils.logWarn("get_reward", "error" + e.getMessage());

                    }


                }


                @Override
                public void onError(ApiException e) {
                    resetRound();
                }
            });
        }
    }


    /**
     * Stops all ring animations and shows the money icon while a report reply is handled; unlike
     * showDefaultState it leaves circleTv1 and circleTv2 alone.
     */
    private void showIdleState() {  // 领取奖励
        binding.lottieCompleted.stopAnimation();
        binding.lottieCompleted.setVisibility(GONE);
        binding.lottieAdd.stopAnimation();
        binding.lottieAdd.setVisibility(GONE);
        binding.lottieProgress1.stopAnimation();
        binding.lottieProgress1.setVisibility(GONE);
        binding.lottieProgress2.stopAnimation();
        binding.lottieProgress2.setVisibility(GONE);
        binding.moneyIv.setVisibility(VISIBLE);
    }

    /**
     * Like showIdleState, but it also hides and clears both pop-up texts and leaves
     * lottieCompleted untouched.
     */
    private void showDefaultState() {
        binding.lottieProgress1.stopAnimation();
        binding.lottieProgress1.setVisibility(GONE);
        binding.lottieAdd.stopAnimation();
        binding.lottieAdd.setVisibility(GONE);
        binding.lottieProgress2.stopAnimation();
        binding.lottieProgress2.setVisibility(GONE);
        binding.circleTv1.setVisibility(GONE);
        binding.circleTv1.clearAnimation();
        binding.circleTv2.setVisibility(GONE);
        binding.circleTv2.clearAnimation();
        binding.moneyIv.setVisibility(VISIBLE);

    }

    private void resetRoundProgress() {
        // Zeroing the saved progress first makes startRound run a full-length round from 0.
        SharedPrefs.putInt("file_user_data", "circle_progress", 0);
        startRound();

    }

    private void resetRound() {
        resetRoundProgress();
    }


    // 动画部分
    private void onProgressUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        binding.progressBar.setProgress(value);
        if (!nearlyFinished && value >= 990) {
            nearlyFinished = true;
        }
    }


    /**
     * circleTv1 pops now, and circleTv2 fades in 1000 ms later through the root view's message
     * queue.
     */
    private void showPopAnimation() { // 开启弹框动画
        binding.circleTv1.setVisibility(VISIBLE);
        binding.circleTv1.startAnimation(popAnimation);
        binding.getRoot().postDelayed(this::showFadeIn, 1000);
    }

    private void showFadeIn() {
        binding.circleTv2.setVisibility(VISIBLE);
        binding.circleTv2.startAnimation(fadeInAnimation);
    }

    /**
     * 重置金币进度
     */
    public void resetProgress() {
        // Clears the saved and shown progress without starting the animator; a later resumeRound
        // sees 0 and calls startRound.
        SharedPrefs.putInt("file_user_data", "circle_progress", 0);
        binding.progressBar.setProgress(0);
    }


    /**
     * 领取金币
     */
    public void claimReward(boolean isManual) {
        // isManual only decides whether an unfinished ring shows a toast. Once past the guard, the
        // click is logged either way, with timing 1 when the bar is at 1000. Only a bar at exactly
        // 1000 reports; the 999 set after a round-end dialog does not.
        if (requesting) return;
        requesting = true;

        Map<String, String> params = new HashMap<>();
        params.put("moneyicon_click_timing", String.valueOf(binding.progressBar.getProgress() != 1000 ? 0 : 1));
        params.put("moneyicon_click_balance", UserAccountManager.getInstance().getCashBalance() + "");
        params.put("moneyicon_click_grade", UserAccountManager.getInstance().getUserLevel() + "");
        EventLogger.getInstance();
        EventLogger.trackEvent("u_click_moneyicon", params);
        if (binding != null && binding.progressBar.getProgress() == 1000) {
            RetrofitHttpManager.post(ApiConfig.circleReportUrl).execute(new ClaimCallback());
        } else {
            if (isManual) {

                ToastUtils.show(context, context.getResources().getString(R.string.time_progress), Toast.LENGTH_SHORT);
                requesting = false;

            } else {
                requesting = false;
            }

        }
    }

    // 暂停进度动画并保存进度到本地
    public void pauseRound() {
        // Does nothing before the first startRound has created the animator.
        if (progressAnimator != null) {
            progressAnimator.pause();
            saveProgress();
        }
    }

    // 取消圆圈
    public void cancelRound() {
        if (progressAnimator != null) {
            // Listeners are removed before cancel() because cancel still delivers onAnimationEnd,
            // which would play the completion sound and claim a reward.
            progressAnimator.removeAllListeners();
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
        }
    }

    // 继续圆圈
    public void resumeRound() {
        // With no animator or a bar at 0, a new round starts, and startRound picks up any saved
        // progress; otherwise the paused animator continues from where it stopped.
        if (progressAnimator == null || binding.progressBar.getProgress() == 0) {
            startRound();
        } else {
            progressAnimator.resume();
        }
    }

    // 进度到底
    public void setProgressFull() {
        // Sets only the bar; the animator and saved progress are untouched, but claimReward will
        // now report.
        binding.progressBar.setProgress(1000);
    }

    /**
     * Durations are seconds from getParameterValue, using "first_time" while the circle count is
     * 0. Saved progress shortens the run in proportion: time 30 and progress 400 give 30 − 12 = 18
     * s, animating 400 to 1000 in 18000 ms at a full round's rate.
     */
    public void startRound() {
        nearlyFinished = false;
        cancelRound();
        double animTime = Double.parseDouble(UserAccountManager.getInstance().getParameterValue("time"));

        if (UserAccountManager.getInstance().getCircleCount() == 0) {
            animTime = Double.parseDouble(UserAccountManager.getInstance().getParameterValue("first_time"));
        }
        int progress = SharedPrefs.getInt("file_user_data", "circle_progress", 0);

        if (progress != 0) {
            animTime -= (progress * animTime) / 1000;
        }

        progressAnimator = ValueAnimator.ofInt(progress, 1000).setDuration((long) (animTime * 1000));
        progressAnimator.addUpdateListener(this::onProgressUpdate);
        initIcons();


        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AudioPlayer.getInstance().playRawOnSecondary(context, R.raw.circle_completed);


                // After a finished round the counter shows total/total on the first circle or once
                // the current count has reached total; otherwise it shows current + 1, e.g.
                // current 2 of 5 shows "3/5".
                if (UserAccountManager.getInstance().getCurrentCircleCount() == totalRounds || UserAccountManager.getInstance().getCircleCount() == 0) {
                    binding.circleTv.setText(totalRounds + "/" + totalRounds);
                } else {
                    binding.circleTv.setText((UserAccountManager.getInstance().getCurrentCircleCount() + 1) + "/" + totalRounds);
                }
                // The claim is automatic only while the video is visible; otherwise the full bar
                // waits for a claimReward call.
                if (videoVisible) {
                    claimReward(false);
                }

                EventLogger.trackEvent("u_round_progress_end", null);
            }
        });
        // One run with no repeat; the next round comes from resetRound or resumeRound.
        progressAnimator.setRepeatCount(0);
        progressAnimator.setRepeatMode(ValueAnimator.RESTART);
        progressAnimator.start();
    }

    public void refreshProgressView() {
        // A saved progress of 0 leaves the bar as it is.
        int progress = SharedPrefs.getInt("file_user_data", "circle_progress", 0);

        if (progress != 0) {
            binding.progressBar.setProgress(progress);

        }

        // time_round is parsed as a double and truncated, so "5.0" gives 5 rounds.
        totalRounds = (int) Double.parseDouble(UserAccountManager.getInstance().getParameterValue("time_round"));
        int settlementProgress = UserAccountManager.getInstance().getCurrentCircleCount();

        // Before the first circle the counter shows total − 1, e.g. "4/5", and onAnimationEnd
        // shows total/total when that round ends.
        if (UserAccountManager.getInstance().getCircleCount() == 0) {
            settlementProgress = totalRounds - 1;
        }
        binding.circleTv.setText(settlementProgress + "/" + totalRounds);

    }

    public void saveProgress() {
        if (progressAnimator == null) return;
        // A value that has reached 1000 is stored as 0, so a finished round is not brought back
        // full. Paused at 640, it stores 640 and later resumes with 36% of the time left.
        SharedPrefs.putInt("file_user_data", "circle_progress", (int) progressAnimator.getAnimatedValue() < 1000 ? (int) progressAnimator.getAnimatedValue() : 0);
    }

    public void setFromPage(int fromPage) {
        // Takes effect at the next adjustPosition; init posts one, so a value set right after
        // construction still applies to the first placement.
        this.fromPage = fromPage;
    }

    public Dialog getRewardDialog() {
        return rewardDialog;
    }

    public void setRoundListener(RoundListener roundListener) {
        this.roundListener = roundListener;
    }

    public void setVideoVisible(boolean videoVisible) {
        // Only changes the flag; it neither pauses nor resumes the ring by itself.
        this.videoVisible = videoVisible;
    }
}
