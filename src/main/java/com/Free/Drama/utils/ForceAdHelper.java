/*
 * Decides whether a forced reward ad must run before playback continues, and keeps the timing that
 * drives that decision. countForceTime raises a persisted force_number counter. checkForce
 * compares that counter with the force_drama threshold: it either lets play go on through
 * callBack.onSuccess(true), or shows a reward ad, which resets the counter to 0. recordPlay
 * separately adds watch history and reports watch time through LocalNotifier. The static
 * timestamps are shared process-wide and cleared together by reset.
 */
package com.Free.Drama.utils;

import android.app.Activity;
import android.app.Dialog;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.GlobalConfig;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.common.Utils.RewardAdHelper;
import com.Free.Drama.common.Utils.SharedPrefs;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.Free.Drama.page_ui.pop.DialogHelper;
import com.adkit.core.AdAdapter;
import com.torlerel.drama.page_ui.video.back.VideoBackCache;
import com.torlerel.drama.utils.VideoReportHelper;

public class ForceAdHelper {
    /**
     * Holds the dialog shown by the s1 branch of checkForce.
     */
    public static Dialog dialog;
    //记录上一次播放剧的时间
    public static long lastPlayTime = 0;
    /**
     * Time of the last force_number increment; 0 means countForceTime has not started timing yet.
     */
    public static long lastForceTime = 0;
    /**
     * Start of the watch time not yet sent through reportStat.
     */
    public static long lastReportTime = 0;
    public static long lastInterval = 0;

    /**
     * Zeroing the timestamps makes the next recordPlay and countForceTime calls start a fresh
     * baseline, instead of measuring from a stale time.
     */
    public static void reset() {
        lastPlayTime = 0;
        lastInterval = 0;
        lastForceTime = 0;
        lastReportTime = 0;
        VideoReportHelper.reset();
    }

    /**
     * With isNeedPd true, the request may pass through a feed dialog first. With false, it goes
     * straight to the threshold check. Review mode or a counter below the threshold passes at
     * once, and a null callBack is tolerated only on that branch.
     */
    public static void checkForce(final Activity activity, boolean isNeedPd, final SimpleCallBack callBack) {
        if (isNeedPd) {//需要判断是否开启pd
            showFeedOrForce(activity, callBack);
        } else if (GlobalConfig.isReviewMode || !forceCountReached()) {//关闭强投
            if (callBack != null) {
                callBack.onSuccess(true);
            }
        } else {
            if ("s1".equals(UserAccountManager.getInstance().getForceMode())) {//1-双倍金币
                // Cancel shows the scroll ad as forced with the continue-play tip. Confirm shows
                // the switch_ad ad as not forced with the double tip. The final flag reaches
                // RewardAdHelper as isForce.
                dialog = DialogHelper.showForceTempDialog(activity, new DialogHelper.OnClickBtnListener() {
                    @Override
                    public void onCancel() {
                        showAd("scroll", activity.getResources().getString(R.string.continue_play_toast), callBack, true);
                    }

                    @Override
                    public void onConfirm() {
                        showAd("switch_ad", activity.getResources().getString(R.string.double_toast), callBack, false);
                    }
                });
            } else if ("s2".equals(UserAccountManager.getInstance().getForceMode())) {//2-切剧看完广告
                showAd("scroll", "", callBack, true);
            } else {//默认---->切剧才弹窗
                // The tip shows the stored data_switch_reward amount, or 0 if it was never saved.
                showAd("scroll", activity.getResources().getString(R.string.switch_toast, FormatUtils.formatMoney(SharedPrefs.getInt("file_user_data", "data_switch_reward", 0))), callBack, true);
            }
        }
    }

    private static void showFeedOrForce(final Activity activity, final SimpleCallBack callBack) {
        // s0 skips the feed entirely. Any other pd mode fetches plays, and ForceAdFeedCallback
        // falls back to checkForce(false) when the fetch fails or comes back empty.
        if ("s0".equals(UserAccountManager.getInstance().getPdMode())) {//0-原PD
            checkForce(activity, false, callBack);
        } else {
            VideoBackCache.fetchPlays(new ForceAdFeedCallback(activity, callBack));
        }
    }


    //播放剧时调用
    public static void recordPlay(String shortPlayId, int episode) {
        // The first call after reset only sets the baselines and records neither history nor
        // stats.
        if (lastPlayTime == 0) {//刚进入
            lastPlayTime = System.currentTimeMillis();
            lastReportTime = lastPlayTime;
            return;
        }

        //离上次播放起 计算秒
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastPlayTime;

        long videoTag = 60000;
        // The gap threshold is 6000 ms in s0 report mode and 60000 ms otherwise. For example, in
        // s0 two plays 10 s apart add history, while plays 3 s apart go down the short-gap branch.
        // Every branch resets lastPlayTime, so the interval is always the gap between consecutive
        // plays.
        long totalSeconds = 6000;
        if (!"s0".equals(UserAccountManager.getInstance().getPlayReportMode())) {
            totalSeconds = videoTag;
        }
        if (interval < totalSeconds) {
            if (interval >= lastInterval * 0.5 && lastInterval != 0) {
                SkitUtils.addVideoToHistory(shortPlayId, episode, 1);
                lastPlayTime = System.currentTimeMillis();
            } else {
                lastPlayTime = System.currentTimeMillis();
            }

        } else {
            SkitUtils.addVideoToHistory(shortPlayId, episode, 1);
            lastPlayTime = System.currentTimeMillis();
        }
        // Reports only whole seconds, once at least 2 s have built up. For example, diff 5700 ms
        // reports 5 and restarts the baseline, dropping the remaining 700 ms.
        long diff = System.currentTimeMillis() - lastReportTime;
        if (diff >= 2 * 1000) {
            LocalNotifier.reportStat("times", (int) (diff / 1000));
            lastReportTime = System.currentTimeMillis();
        }
    }

    static boolean isForceEnabled() {
        boolean forceEnabled;
        forceEnabled = forceCountReached();
        return forceEnabled;
    }

    /**
     * force_drama is parsed as a double and truncated, so "3.0" gives 3; a null or non-numeric
     * value throws. For example, force_number 3 against threshold 3 returns true, and checkForce
     * shows an ad.
     */
    private static boolean forceCountReached() {
        String data_force_drama = UserAccountManager.getInstance().getParameterValue("force_drama");
        int type = (int) Double.parseDouble(data_force_drama);
        int forceNum = SharedPrefs.getInt("file_user_data", "force_number", 0);
        return forceNum >= type;
    }

    /**
     * After the first call starts the clock, each later call adds at most 1, and only once
     * force_drama_time seconds have passed. For example, with "30", a call 31 s after the last
     * increment adds one and restarts the clock; calls before that add nothing.
     */
    public static void countForceTime() {
        if (lastForceTime == 0) {//刚进入
            lastForceTime = System.currentTimeMillis();
            return;
        }

        //离上次播放起 计算秒
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastForceTime;

        String data_force_drama_time = UserAccountManager.getInstance().getParameterValue("force_drama_time");
        int type = (int) Double.parseDouble(data_force_drama_time);
        if (interval >= type * 1000) {
            SharedPrefs.putInt("file_user_data",
                    "force_number",
                    SharedPrefs.getInt("file_user_data", "force_number", 0) + 1);
            lastForceTime = System.currentTimeMillis();
        }
    }

    private static void showRewardAd(final String type,
                                     String tips,
                                     final SimpleCallBack callBack,
                                     boolean isForce) {
        // Both outcomes hand type and callBack to CashRewardHelper.requestReward; the error path
        // passes a null ad.
        RewardAdHelper.getInstance().showRewardAd(new RewardAdHelper.OnRewardAdListener() {
            @Override
            public void onRewarded(AdAdapter adAnchor) {
                CashRewardHelper.requestReward(adAnchor.getCachedAd(), "", "", type, 0, callBack);
            }

            @Override
            public void onError() {
                CashRewardHelper.requestReward(null, "", "", type, 0, callBack);
            }
        }, tips, isForce);
        // The counter is zeroed right after the show request returns, whether or not onRewarded or
        // onError fires.
        SharedPrefs.putInt("file_user_data", "force_number", 0);
    }

    static void showAd(String scroll, String switchToast, SimpleCallBack callBack, boolean force) {
        showRewardAd(scroll, switchToast, callBack, force);
    }

}
