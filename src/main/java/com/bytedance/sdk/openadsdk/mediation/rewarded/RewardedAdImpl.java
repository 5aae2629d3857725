/*
 * Wraps a mediated rewarded ad behind the public rewarded-ad API, loading it in the background and
 * relaying the adapter's show, click, dismiss, reward and revenue events to the app. loadAd runs
 * as a task on RequestExecutor, builds the slot, reward verifier, loader and revenue info, then
 * posts the load result to the listener through CallbackDispatcher. show relies on those fields
 * being set by that task: it takes a show session from the loader, installs an adapter callback
 * that translates events for both app listener types, registers the session and starts the ad.
 * When reward verification is enabled, the adapter's reward goes to the verifier, whose result is
 * posted back and delivered through onRewardResult and reportRewardError; otherwise the reward is
 * forwarded directly.
 */
package com.bytedance.sdk.openadsdk.mediation.rewarded;

import android.app.Activity;
import android.util.ArrayMap;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionCallback;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.bytedance.sdk.openadsdk.mediation.base.MediationError;
import com.bytedance.sdk.openadsdk.mediation.base.reward.RewardResult;
import com.bytedance.sdk.openadsdk.mediation.base.task.MediationTask;
import com.bytedance.sdk.openadsdk.mediation.control.frequency.FrequencyController;
import com.bytedance.sdk.openadsdk.mediation.control.lifecycle.ShowLifecycleTracker;
import com.bytedance.sdk.openadsdk.mediation.impl.engine.loader.AdLoader;
import com.bytedance.sdk.openadsdk.mediation.impl.engine.reward.RewardVerifier;
import com.bytedance.sdk.openadsdk.mediation.impl.engine.strategy.LoadStrategy;
import com.bytedance.sdk.openadsdk.mediation.impl.model.AdShowSession;
import com.bytedance.sdk.openadsdk.mediation.impl.model.RewardAdSlot;
import com.bytedance.sdk.openadsdk.mediation.impl.model.RewardRevenueInfo;
import com.bytedance.sdk.openadsdk.mediation.impl.report.EventReporter;
import com.bytedance.sdk.openadsdk.mediation.impl.runtime.MediationManager;
import com.bytedance.sdk.openadsdk.mediation.impl.runtime.RequestExecutor;
import com.bytedance.sdk.openadsdk.mediation.impl.state.ShowStateManager;
import com.bytedance.sdk.openadsdk.mediation.impl.state.ShowingAdRegistry;
import com.bytedance.sdk.openadsdk.mediation.impl.thread.CallbackDispatcher;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class RewardedAdImpl extends PAGRewardedAd {
    /**
     * Set by the first show call and never reset, so each instance can show at most once; every
     * later call fails with 41008.
     */
    private final AtomicBoolean showStarted = new AtomicBoolean(false);
    /**
     * Lets only the first onAdShowed do full bookkeeping; later ones are only reported with the
     * repeat flag set.
     */
    final AtomicBoolean showReported = new AtomicBoolean(false);
    /**
     * Marks whether the first click has been reported; listeners are still notified on every
     * click.
     */
    final AtomicBoolean clickReported = new AtomicBoolean(false);

    /**
     * These four are assigned inside loadAd's background task and stay null until it runs; a
     * region-restricted load never assigns them.
     */
    AdLoader adManager;
    RewardAdSlot adSlot;
    RewardRevenueInfo revenueInfo;
    RewardVerifier rewardVerifier;

    /**
     * Both listener types get show, click, dismiss and reward events when non-null; only
     * interactionCallback also hears of show failures and revenue.
     */
    PAGRewardedAdInteractionListener interactionListener;
    PAGRewardedAdInteractionCallback interactionCallback;

    @Override
    public Object getExtraInfo(String key) {
        // Returns null for a key missing from the map; the map itself is never null, because
        // getMediaExtraInfo falls back to an empty map.
        Map<String, Object> mediaExtraInfo = getMediaExtraInfo();

        if (mediaExtraInfo != null) {
            return mediaExtraInfo.get(key);
        }

        return null;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        // If revenueInfo is not yet set, the call throws, the error is logged and an empty
        // ArrayMap is returned.
        try {
            return revenueInfo.getExtraInfoMap();
        } catch (Throwable e) {
            EventReporter.logError(e);
        }

        return new ArrayMap<>();
    }

    @Override
    @Nullable
    public PAGRevenueInfo getPAGRevenueInfo() {
        try {
            return revenueInfo;
        } catch (Throwable e) {
            EventReporter.logError(e);
        }

        return new RewardRevenueInfo("Rewarded");
    }

    @Override
    public boolean isReady() {
        // Reports not ready when the loader is missing or throws; the error is logged instead of
        // propagating.
        try {
            return adManager.isReady();
        } catch (Throwable e) {
            EventReporter.logError(e);
        }

        return false;
    }

    @Override
    public void setAdInteractionCallback(PAGRewardedAdInteractionCallback interactionCallback) {
        this.interactionCallback = interactionCallback;
    }

    @Override
    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        interactionListener = listener;
    }

    @Override
    public void show(@Nullable Activity context) {
        // Same as show with no custom data attached to the session.
        show(context, null);
    }

    @Override
    public void show(@Nullable Activity context, Map<String, Object> customData) {
        try {
            // compareAndSet makes the once-only guard atomic, so of two racing calls exactly one
            // proceeds.
            if (!showStarted.compareAndSet(false, true)) {
                EventReporter.reportShowRepeated(adSlot);
                EventReporter.reportShowFailed((List) null, adSlot, new MediationError(41008, "Please do not call ad display repeatedly"));

                if (interactionCallback != null) {
                    PAGErrorModel error = new PAGErrorModel(41008, "Please do not call ad display repeatedly");
                    interactionCallback.onAdShowFailed(error);
                }

                return;
            }

            // Flags the loader that show was invoked even when no session turns out to be
            // available.
            adManager.setShowCalled(true);

            final AdShowSession session = adManager.obtainShowSession(false);
            // A null session gives a 40052 failure to the callback only, with no event report;
            // showStarted stays true, so a retry gets 41008.
            if (session == null) {
                if (interactionCallback != null) {
                    interactionCallback.onAdShowFailed(new PAGErrorModel(40052, MediationError.getDefaultMessage(40052)));
                }

                return;
            }

            PAGMBaseAd mBaseAd = session.getAd();
            // The instanceof test also rejects a null ad.
            if (!(mBaseAd instanceof PAGMRewardAd)) {
                EventReporter.reportShowFailed((List) null, adSlot, new MediationError(41009, "advertising failed, wrong ad type"));

                if (interactionCallback != null) {
                    interactionCallback.onAdShowFailed(new PAGErrorModel(41009, "advertising failed, wrong ad type"));
                }

                return;
            }

            // Custom data is attached before the show request is reported, so it travels with this
            // session.
            session.setCustomData(customData);

            ShowStateManager.getInstance().onShowStart(session);
            EventReporter.reportShowRequest(session, adSlot, false);

            PAGMRewardAd rewardAd = (PAGMRewardAd) mBaseAd;
            // The callback is installed before rewardAd.show so events fired during show are not
            // lost; it captures the session for every report.
            rewardAd.pagmRewardAdCallback = new PAGMRewardAdCallback() {
                @Override
                public void onAdShowFailed(@NonNull PAGMErrorModel errorModel) {
                    if (interactionCallback != null) {
                        interactionCallback.onAdShowFailed(new PAGErrorModel(errorModel.getErrorCode(), errorModel.getErrorMessage()));
                    }
                }

                @Override
                public void onAdShowed() {
                    // Marked on every onAdShowed, including repeats.
                    session.setShowed(true);

                    // First showing: report it, count a show and an impression for the placement,
                    // start reward verification if enabled, update show state, then notify both
                    // listeners.
                    if (showReported.compareAndSet(false, true)) {
                        EventReporter.reportShow(session, adSlot, false);

                        FrequencyController.getInstance().markShow(adSlot.getPlacementId());
                        FrequencyController.getInstance().markImpression(adSlot.getPlacementId());

                        if (rewardVerifier.isVerifyEnabled()) {
                            // The result listener is set before startVerify so an early result is
                            // not missed; each result is posted through CallbackDispatcher, where
                            // it is delivered and then reported.
                            rewardVerifier.setResultListener(new RewardVerifier.ResultListener() {
                                @Override
                                public void onResult(final RewardResult result) {
                                    CallbackDispatcher.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            onRewardResult(result);
                                            reportRewardError(result, session);
                                        }
                                    });
                                }
                            });

                            rewardVerifier.startVerify(adSlot, session);
                        }

                        ShowStateManager.getInstance().onShowed(session);
                        ShowLifecycleTracker.onShowed(session, false);

                        if (interactionListener != null) {
                            interactionListener.onAdShowed();
                        }

                        if (interactionCallback != null) {
                            interactionCallback.onAdShowed();
                        }
                    } else {
                        // Repeated showings are only reported and tracked with the repeat flag;
                        // listeners are not notified again.
                        EventReporter.reportShow(session, adSlot, true);
                        ShowLifecycleTracker.onShowed(session, true);
                    }
                }

                @Override
                public void onAdClicked() {
                    // The first click is reported as new and later clicks as repeats, e.g. three
                    // clicks give one false and two true reports.
                    if (clickReported.compareAndSet(false, true)) {
                        EventReporter.reportClick(session, adSlot, false);
                    } else {
                        EventReporter.reportClick(session, adSlot, true);
                    }

                    if (interactionListener != null) {
                        interactionListener.onAdClicked();
                    }

                    if (interactionCallback != null) {
                        interactionCallback.onAdClicked();
                    }
                }

                @Override
                public void onAdDismissed() {
                    // Listeners are told first; then the verifier is released and the session is
                    // removed from the registry it joined just before show.
                    ShowLifecycleTracker.onDismissed(session);

                    if (interactionListener != null) {
                        interactionListener.onAdDismissed();
                    }

                    if (interactionCallback != null) {
                        interactionCallback.onAdDismissed();
                    }

                    rewardVerifier.release();
                    ShowingAdRegistry.getInstance().remove(session);
                }

                @Override
                public void onUserEarnedReward(@NonNull PAGMRewardItem rewardItem) {
                    // With verification on, the adapter's reward item is dropped here; listeners
                    // learn of the reward only through the ResultListener installed at first
                    // showing.
                    if (rewardVerifier.isVerifyEnabled()) {
                        // 校验结果由校验模块回调并上报
                        rewardVerifier.onRewardEarned();
                        return;
                    }

                    if (interactionListener != null) {
                        interactionListener.onUserEarnedReward(new PAGRewardItem(rewardItem.getRewardAmount(), rewardItem.getRewardName()));
                    }

                    if (interactionCallback != null) {
                        interactionCallback.onUserEarnedReward(new PAGRewardItem(rewardItem.getRewardAmount(), rewardItem.getRewardName()));
                    }

                    // A null result makes the report carry code 0, cause 0 and an empty message.
                    reportRewardError(null, session);
                }

                @Override
                public void onUserEarnedRewardFail(@NonNull PAGMErrorModel errorModel) {
                    // Reward failures from the adapter are passed on as-is and not reported as
                    // events here.
                    if (interactionListener != null) {
                        interactionListener.onUserEarnedRewardFail(errorModel.getErrorCode(), errorModel.getErrorMessage());
                    }

                    if (interactionCallback != null) {
                        interactionCallback.onUserEarnedRewardFail(new PAGErrorModel(errorModel.getErrorCode(), errorModel.getErrorMessage()));
                    }
                }

                @Override
                public void onAdReturnRevenue(HashMap<String, String> extraData) {
                    // Revenue is merged into revenueInfo first, so the callback receives the eCPM
                    // updated by this data.
                    revenueInfo.updateRevenue(extraData);

                    if (interactionCallback != null) {
                        interactionCallback.onAdReturnRevenue(revenueInfo.getShowEcpm());
                    }
                }
            };

            // The session is bound to revenueInfo and registered before the adapter shows, so
            // events fired during show find both in place.
            revenueInfo.bindSession(session);
            ShowingAdRegistry.getInstance().add(session);
            rewardAd.show(context);
        } catch (Throwable e) {
            EventReporter.logError(e);
        }
    }

    public void loadAd(final PAGRewardedRequest request, final String placementId, final PAGRewardedAdLoadListener listener) {
        // The whole load runs as a task on RequestExecutor; every listener call is posted through
        // CallbackDispatcher.
        RequestExecutor.getInstance().submit(new MediationTask() {
            @Override
            public void execute() {
                // Region-restricted settings end the load with 41007 before any field is created.
                if (MediationManager.getInstance().getSettings().isRegionRestricted()) {
                    CallbackDispatcher.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(41007, "Pangle Mediation can't serve ad requests from current region");
                            }
                        }
                    });

                    return;
                }

                // Each run replaces the slot, verifier, loader and revenue info, but showStarted
                // is not reset by a new load.
                adSlot = new RewardAdSlot(request, placementId, 7);

                rewardVerifier = new RewardVerifier(adSlot.getRewardConfig());
                adManager = AdLoader.create(new LoadStrategy(), adSlot);
                revenueInfo = new RewardRevenueInfo(adManager, "Rewarded");

                adManager.load(new AdLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess() {
                        if (listener != null) {
                            CallbackDispatcher.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The listener receives this instance, whose fields were set
                                    // earlier in the same task.
                                    listener.onAdLoaded(RewardedAdImpl.this);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadFailed(@NonNull final MediationError error) {
                        if (listener != null) {
                            CallbackDispatcher.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The loader's code and message are passed through unchanged.
                                    listener.onError(error.code, error.message);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Bidding results are ignored.
     */
    @Override
    public void win(Double winEcpm) {
        // noop
    }

    /**
     * Loss notices are ignored as well.
     */
    @Override
    public void loss(Double ecpm, String lossReason, String winBidder) {
        // noop
    }

    /**
     * Delivers a verifier result to both listeners: success becomes a reward item with the amount
     * narrowed to int by the cast, failure becomes a reward-failure call.
     */
    final void onRewardResult(RewardResult result) {
        if (result.isSuccess()) {
            if (interactionListener != null) {
                interactionListener.onUserEarnedReward(new PAGRewardItem((int) result.getRewardAmount(), result.getRewardName()));
            }

            if (interactionCallback != null) {
                interactionCallback.onUserEarnedReward(new PAGRewardItem((int) result.getRewardAmount(), result.getRewardName()));
            }
        } else {
            Map<String, Object> extraData = result.getExtra();
            int errorCode = 0;
            String errorMessage = "";
            if (extraData != null) {
                try {
                    // The code is parsed from the value's string form, so Integer 5 and String "5"
                    // both give 5; a missing key gives "null", parse throws and code 0 with
                    // message "" remain.
                    errorCode = Integer.parseInt(String.valueOf(extraData.get("errorCode")));
                    errorMessage = String.valueOf(extraData.get("errorMsg"));
                } catch (Exception ignored) {
                }
            }

            if (interactionListener != null) {
                interactionListener.onUserEarnedRewardFail(errorCode, errorMessage);
            }

            if (interactionCallback != null) {
                interactionCallback.onUserEarnedRewardFail(new PAGErrorModel(errorCode, errorMessage));
            }
        }
    }

    /**
     * Sends one reward event for the session, whether or not the reward succeeded; a null result
     * or null extras yields code 0, cause 0 and an empty message.
     */
    final void reportRewardError(@Nullable RewardResult result, AdShowSession session) {
        int errorCode = 0;
        String errorMessage = "";
        int errorCausedBy = 0;

        if (result != null) {
            Map<String, Object> extraData = result.getExtra();

            if (extraData != null) {
                // Unlike onRewardResult, these entries are read by direct cast to Integer, not
                // parsed from strings; a missing entry falls back to 0.
                Integer reason = (Integer) extraData.get("reason");
                errorCausedBy = reason != null ? reason : 0;

                Integer code = (Integer) extraData.get("errorCode");
                errorCode = code != null ? code : 0;

                // A missing errorMsg entry leaves the message null here, not empty.
                errorMessage = (String) extraData.get("errorMsg");
            }
        }

        // The slot passed is the one from the most recent loadAd run.
        EventReporter.reportReward(session, adSlot, errorCausedBy, new MediationError(errorCode, errorMessage));
    }
}
