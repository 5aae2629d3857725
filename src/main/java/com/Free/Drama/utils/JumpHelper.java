/*
 * Carries out navigation requests held in static fields or in ContinueRecord: a continue-watching
 * record, a shortcut action id, a pending reward prompt and a notification play id. Each handler
 * that acts first clears its pending state, so a repeated call does nothing until the state is set
 * again. Rewards and explore requests are turned into EventBus MessageEvents with code 3.
 */
package com.Free.Drama.utils;

import databinding.ActivityMainBinding;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.common.Utils.DramaUtils;
import com.Free.Drama.common.ss.MessageEvent;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.Free.Drama.page_ui.pop.DialogHelper;
import com.Free.Drama.page_ui.with.WithDrawActivity;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.torlerel.drama.common.Utils.ContinueRecord;
import com.torlerel.drama.utils.PlayNavigator;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class JumpHelper {
    /**
     * The ids handlePendingAction matches against pendingAction; any other value is simply
     * cleared.
     */
    public static final String ID_REWARDS = "gw_zqxj_id";
    public static final String ID_CONTINUE = "gw_jrhj_id";
    public static final String ID_WITHDRAW = "gw_ljtx_id";
    public static final String ID_EXPLORE = "qk_wyxz_id";

    /**
     * A value of 0 means no notification play is pending. The field is boxed and both == 0 checks
     * unbox it, so it must not be set to null. A pending id also holds back showRewardsIfPending.
     */
    public static Long pendingPlayId = 0L;
    public static String pendingAction = "";
    public static String pendingRewardAction = "";

    /**
     * The record holds the play id at index 0 and an optional episode at index 1. mContext must be
     * an Activity, because the success path casts it.
     */
    public static void loadContinueFeed(Context mContext) {
        if (!ContinueRecord.isInited()) {
            ContinueRecord.init();
        }
        String[] isclose = ContinueRecord.getRecord();
        if (isclose == null || isclose.length == 0) {
            return;
        }
        // The record is cleared before the request, so a failed request only logs an event and the
        // record is gone.
        ContinueRecord.clear();
        // Success only confirms the id loads; play() then builds a minimal ShortPlay from the
        // stored id rather than from the loaded feed.
        SkitUtils.requestFeedByTvId(Integer.parseInt(isclose[0]), new PSSDK.FeedListResultListener() {
            @Override
            public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> feedListLoadResult) {
                ((Activity) mContext).runOnUiThread(() -> {
                    play(isclose, mContext);
                });
            }

            @Override
            public void onFail(PSSDK.ErrorInfo errorInfo) {
                HashMap<String, String> map = new HashMap<>();
                map.put("c_type", ContinueRecord.recordType + "");
                map.put("c_video_id", isclose[0]);
                EventLogger.trackEvent("u_gy_drama_failer", map);
            }

            private static void play(String[] isclose, Context context) {
                // The episode defaults to 1 and values below 1 are raised to 1. For example,
                // ["123","0"] plays episode 1 and ["123","5"] plays episode 5. A non-numeric entry
                // throws.
                int i = 1;
                if (isclose.length > 1) {
                    i = Integer.parseInt(isclose[1]);
                    if (i < 1) {
                        i = 1;
                    }
                }
                final ShortPlay shortPlay = new ShortPlay(Integer.parseInt(isclose[0]), "", 0, 0, "", "", "");
                PlayNavigator.startShortPlayAt(context, shortPlay, 0, null, "drama_continue", i, 0);

                HashMap<String, String> map = new HashMap<>();
                map.put("c_type", ContinueRecord.recordType + "");
                map.put("c_video_id", isclose[0]);
                EventLogger.trackEvent("u_gy_drama_success", map);
            }
        });
    }

    /**
     * Continue needs a history item that has a play. Rewards and explore are queued on the UI
     * thread through the root view rather than run inline. pendingAction is cleared whether or not
     * it matched an id.
     */
    public static void handlePendingAction(Context mContext, ActivityMainBinding binding, dao.HistoryDao.HistoryItem continueWatchInfo) {
        if (TextUtils.isEmpty(pendingAction)) {
            return;
        }
        if (pendingAction.equals(ID_CONTINUE)) {
            if (continueWatchInfo != null && continueWatchInfo.shortPlay != null) {
                PlayNavigator.startFromHistory(mContext, continueWatchInfo, 0, null, "shortcut");
            }
        } else if (pendingAction.equals(ID_WITHDRAW)) {
            WithDrawActivity.startActivity(mContext, 0);
        } else if (pendingAction.equals(ID_REWARDS)) {
            binding.getRoot().post(() -> {
                postRewardsPage();
            });
        } else if (pendingAction.equals(ID_EXPLORE)) {
            binding.getRoot().post(() -> {
                postExplorePage();
            });
        }
        pendingAction = "";
    }

    public static void showRewardsIfPending(Context mContext, DialogHelper.ResultListener roundListener) {
        // All four conditions must hold: the action names a reward, no notification play is
        // pending, and push AB is not s0. Otherwise the action stays pending for a later call.
        if (!TextUtils.isEmpty(pendingRewardAction) && pendingRewardAction.contains("reward")
                && pendingPlayId == 0
                && !"s0".equals(UserAccountManager.getInstance().getPushAb())) {
            pendingRewardAction = "";
            DialogHelper.checkWithdrawInfo(mContext, roundListener);
        }
    }

    private static void postRewardsPage() {
        EventBus.getDefault().post(new MessageEvent(3, "key_rewards_page"));
    }

    public static void loadNotificationPlay(Context mContext) {
        if (pendingPlayId == 0) return;
        long playId = pendingPlayId;
        // The id is zeroed before the async request, so a second call cannot open the same play
        // twice.
        pendingPlayId = 0L;
        String key = playId + DramaUtils.idSuffix;

        // If details are missing, a bare ShortPlay is used with isTesting 1; a non-null is_test
        // overrides that default.
        SkitUtils.requestVideoDetail(key, (resDataBeans) -> {
            ShortPlay shortPlay;
            int isTesting = 1;
            if (resDataBeans != null) {
                if (resDataBeans.getIs_test() != null) {
                    isTesting = resDataBeans.getIs_test();
                }
                shortPlay = new ShortPlay(playId, resDataBeans.getTitle(), resDataBeans.getTotal(), 0,
                        resDataBeans.getDesc(), resDataBeans.getCover_image(), resDataBeans.getLang());
            } else {
                shortPlay = new ShortPlay(playId, "", 0, 0, "", "", "");
            }
            PlayNavigator.startShortPlayWithSkit(mContext, shortPlay, 0, null, "notification", isTesting, key);
        });
    }

    private static void postExplorePage() {
        EventBus.getDefault().post(new MessageEvent(3, "key_explore_page"));
    }
}
