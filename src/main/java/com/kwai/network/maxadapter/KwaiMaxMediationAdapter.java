/*
 * Connects AppLovin MAX mediation to the Kwai ad SDK for interstitial and rewarded ads. SDK init
 * is process-wide: a static flag lets only one init run at a time, and a static status answers
 * later initialize calls. Each load call also triggers init. Each load builds a new load callback
 * and a new SDK loader, releasing the previous loader, and requests the tag id and floor price
 * read by MediationParams. The matching show method then reads that callback's loaded ad or last
 * error to display the ad or report why it cannot. The adapter also acts as the reward provider
 * for the rewarded show callback and as the logger, delegating both to the MAX base class.
 */
package com.kwai.network.maxadapter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.sdk.AppLovinSdk;
import com.kwai.network.maxadapter.feature.Interstitial.InterstitialShowCallback;
import com.kwai.network.maxadapter.feature.Interstitial.InterstitialAdLoadCallback;
import com.kwai.network.maxadapter.feature.base.abs.BaseAdLoadCallback;
import com.kwai.network.maxadapter.feature.reward.RewardedShowCallback;
import com.kwai.network.maxadapter.feature.reward.RewardedAdLoadCallback;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiAdLoader;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAd;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdData;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdLoader;
import com.kwai.network.sdk.loader.business.reward.data.RewardedAd;
import com.kwai.network.sdk.loader.business.reward.data.RewardedAdData;
import com.kwai.network.sdk.loader.business.reward.data.RewardedAdLoader;
import com.kwai.network.sdk.loader.common.BaseAdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public class KwaiMaxMediationAdapter extends MediationAdapterBase implements MaxInterstitialAdapter, MaxRewardedAdapter, RewardedShowCallback.RewardProvider, AdapterLog.Logger {

    /**
     * Static, so shared by every adapter instance. It is set when an init starts and cleared only
     * when that init fails.
     */
    private final static AtomicBoolean sInitialized = new AtomicBoolean(false);

    /**
     * Status of the shared init, reported to callers that arrive after init has started.
     */
    private static volatile MaxAdapter.InitializationStatus sInitStatus = MaxAdapter.InitializationStatus.INITIALIZING;

    /**
     * Replaced on each rewarded load and released first. It is nulled by onDestroy.
     */
    @Nullable
    private KwaiAdLoader mRewardLoader = null;
    /**
     * Holds the outcome of the latest interstitial load, the loaded ad or last error, for
     * showInterstitialAd to read.
     */
    @Nullable
    private InterstitialAdLoadCallback mKwaiInterstitialAdLoaderListener = null;
    @Nullable
    private KwaiAdLoader mInterstitialLoader = null;
    @Nullable
    private RewardedAdLoadCallback mKwaiRewardAdLoaderListener = null;
    /**
     * Kept from the latest initialize call so that inits triggered by load calls report to the
     * same listener. It stays null if a load comes before any initialize.
     */
    private MaxAdapter.OnCompletionListener mOnCompletionListener;

    public KwaiMaxMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }


    @Override
    public void initialize(MaxAdapterInitializationParameters maxAdapterInitializationParameters, Activity activity, MaxAdapter.OnCompletionListener mOnCompletionListener) {
        logInfo("KwaiMediationAdapterBase initialize");
        this.mOnCompletionListener = mOnCompletionListener;
        // A call after init has started reports the current status at once, which is INITIALIZING
        // while the first init is still pending.
        if (sInitialized.get() && mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(sInitStatus, null);
            return;
        }
        // Also reached when init has already started but the listener is null. In that case init
        // does nothing because the flag is already set.
        init(maxAdapterInitializationParameters, activity, mOnCompletionListener);
    }

    /**
     * Takes the MaxAdapterParameters supertype so that both initialization parameters and ad
     * response parameters can start init.
     */
    private void init(MaxAdapterParameters maxAdapterInitializationParameters, Activity activity, MaxAdapter.OnCompletionListener mOnCompletionListener) {
        // Only the first caller starts init. Later or concurrent calls return at once.
        if (sInitialized.compareAndSet(false, true)) {
            sInitStatus = MaxAdapter.InitializationStatus.INITIALIZING;
            // Without an activity, the application context from the MAX base class is used.
            Context context = null == activity ? getApplicationContext() : activity.getApplicationContext();
            MediationParams params = new MediationParams(maxAdapterInitializationParameters);
            logInfo("KwaiMediationAdapterBase init params" + params);
            KwaiAdSDK.init(context, new SdkConfig.Builder()
                    .appId(params.appId)
                    .token(params.token)
                    .appName(params.appName)
                    .appDomain(params.appDomain)
                    .appStoreUrl(params.appStoreUrl)
                    .debug(true)
                    .setInitCallback(new KwaiInitCallback() {
                        @Override
                        public void onFail(int code, String msg) {
                            logInfo("KwaiMediationAdapterBase initialize onFail code = " + code + ", msg = " + msg);
                            // The status is set before the listener is notified, and the flag is
                            // cleared last. A failed init therefore lets the next initialize or
                            // load call start a fresh attempt.
                            sInitStatus = MaxAdapter.InitializationStatus.INITIALIZED_FAILURE;
                            // This is the listener passed into this init call, not whatever the
                            // field holds by the time the callback runs.
                            if (mOnCompletionListener != null) {
                                mOnCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, "code = " + code + " msg = " + msg);
                            }
                            sInitialized.set(false);
                        }

                        @Override
                        public void onSuccess() {
                            logInfo("KwaiMediationAdapterBase initialize onSuccess");
                            // The flag stays set after success, so every later initialize call
                            // gets INITIALIZED_SUCCESS at once.
                            sInitStatus = MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS;
                            if (mOnCompletionListener != null) {
                                mOnCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, "init success");
                            }

                        }
                    })
                    .build());
        }
    }

    @Override
    public void loadInterstitialAd(@NonNull MaxAdapterResponseParameters maxAdapterResponseParameters, @Nullable Activity activity, @NonNull MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        logInfo("loadInterstitialAd");
        // Starts init in case initialize was never called. It does nothing if init has already
        // started, but the loader manager can still be null while the SDK is not ready.
        init(maxAdapterResponseParameters, activity, mOnCompletionListener);
        KwaiAdLoaderManager kwaiAdLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
        if (kwaiAdLoaderManager != null) {
            // Replacing the callback means showInterstitialAd only ever sees the result of the
            // most recent load.
            mKwaiInterstitialAdLoaderListener = new InterstitialAdLoadCallback(this, maxInterstitialAdapterListener);
            if (mInterstitialLoader != null) {
                mInterstitialLoader.release();
            }
            mInterstitialLoader = kwaiAdLoaderManager.buildInterstitialAdLoader(new InterstitialAdData.Builder(mKwaiInterstitialAdLoaderListener)
                    .showListener(new InterstitialShowCallback(this, maxInterstitialAdapterListener))
                    .build());
            MediationParams params = new MediationParams(maxAdapterResponseParameters);
            String tagId = params.tagId;
            String floorPrice = params.floorPrice;
            logInfo("loadInterstitialAd tagId = " + tagId + ", floorPrice = " + floorPrice);
            // The request carries the floor price and mediation type added by appendExtInfo.
            mInterstitialLoader.loadAd(appendExtInfo(new InterstitialAdLoader(tagId), floorPrice));
        } else {
            logInfo("loadInterstitialAd kwaiAdLoaderManager is null");
            maxInterstitialAdapterListener.onInterstitialAdLoadFailed(MaxAdapterError.NOT_INITIALIZED);
        }
    }

    /**
     * Adds a mediation type of "1" and the floor price under "bidfloor" to the request's extInfo.
     * It returns the same request so the call can be passed straight to loadAd.
     */
    private BaseAdLoader appendExtInfo(@NonNull BaseAdLoader request, String floorPrice) {
        request.extInfo.put("knMediationType", String.valueOf(1));
        request.extInfo.put("bidfloor", floorPrice);
        return request;
    }

    @Override
    public void showInterstitialAd(@NonNull MaxAdapterResponseParameters maxAdapterResponseParameters, @NonNull Activity activity, @NonNull MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        logInfo("showInterstitialAd");
        // The field is read once, so this whole show call works on a single callback even if a new
        // load replaces the field.
        BaseAdLoadCallback interstitialAdLoaderListener = mKwaiInterstitialAdLoaderListener;
        if (interstitialAdLoaderListener != null) {
            if (interstitialAdLoaderListener.loadedAd != null) {
                // The cast holds because this callback is always the InterstitialAdLoadCallback
                // built in loadInterstitialAd.
                InterstitialAd interstitialAd = (InterstitialAd) interstitialAdLoaderListener.loadedAd;
                // A loaded ad can still be unready. That case is reported through the display-failed
                // callback with AD_NOT_READY.
                if (interstitialAd.isReady()) {
                    logInfo("showInterstitialAd ad show");
                    interstitialAd.show(activity);
                } else {
                    logInfo("showInterstitialAd ad is not ready");
                    maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
                }
            } else {
                // With no ad, a recorded load error is passed on with its own code and message.
                // With no error either, the load is reported as a timeout.
                KwaiError error = interstitialAdLoaderListener.lastError;
                if (error != null) {
                    logInfo("showInterstitialAd code = " + error.getCode() + " msg = " + error.getMsg());
                    maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(new MaxAdapterError(error.getCode(), error.getMsg()));
                } else {
                    logInfo("showInterstitialAd time out");
                    maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(MaxAdapterError.TIMEOUT);
                }
            }
        } else {
            logInfo("showInterstitialAd internal error, 展示的时候，没有构建mKwaiRewardAdLoaderListener");
            // A null callback means show was called before any load, or after onDestroy cleared
            // it.
            maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(MaxAdapterError.INTERNAL_ERROR);
        }
    }

    @Override
    public void loadRewardedAd(@NonNull MaxAdapterResponseParameters maxAdapterResponseParameters, @Nullable Activity activity, @NonNull MaxRewardedAdapterListener maxRewardedAdapterListener) {
        logInfo("loadRewardedAd");
        // Same init and loader-manager check as loadInterstitialAd.
        init(maxAdapterResponseParameters, activity, mOnCompletionListener);
        KwaiAdLoaderManager kwaiAdLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
        if (kwaiAdLoaderManager != null) {
            // This adapter is passed twice to RewardedShowCallback, once as the reward provider
            // and once as the logger.
            mKwaiRewardAdLoaderListener = new RewardedAdLoadCallback(this, maxRewardedAdapterListener);
            if (mRewardLoader != null) {
                mRewardLoader.release();
            }
            mRewardLoader = kwaiAdLoaderManager.buildRewardAdLoader(new RewardedAdData.Builder(mKwaiRewardAdLoaderListener)
                    .rewardListener(new RewardedShowCallback(this, this, maxRewardedAdapterListener))
                    .build());
            MediationParams params = new MediationParams(maxAdapterResponseParameters);
            String tagId = params.tagId;
            String floorPrice = params.floorPrice;
            logInfo("loadRewardedAd tagId = " + tagId + ", floorPrice = " + floorPrice);
            mRewardLoader.loadAd(appendExtInfo(new RewardedAdLoader(tagId), floorPrice));
        } else {
            logInfo("loadRewardedAd kwaiAdLoaderManager is null");
            maxRewardedAdapterListener.onRewardedAdLoadFailed(MaxAdapterError.NOT_INITIALIZED);
        }
    }

    @Override
    public void showRewardedAd(@NonNull MaxAdapterResponseParameters maxAdapterResponseParameters, @NonNull Activity activity, @NonNull MaxRewardedAdapterListener maxRewardedAdapterListener) {
        logInfo("showRewardedAd");
        // Configures the reward from the response parameters before the ad shows, so getMaxReward
        // returns it when the rewarded show callback asks.
        configureReward(maxAdapterResponseParameters);
        BaseAdLoadCallback rewardAdLoaderListener = mKwaiRewardAdLoaderListener;
        if (rewardAdLoaderListener != null) {
            if (rewardAdLoaderListener.loadedAd != null) {
                RewardedAd rewardAd = (RewardedAd) rewardAdLoaderListener.loadedAd;
                if (rewardAd.isReady()) {
                    logInfo("showRewardedAd ad show");
                    rewardAd.show(activity);
                } else {
                    logInfo("showRewardedAd ad is not ready");
                    maxRewardedAdapterListener.onRewardedAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
                }
            } else {
                // Same fallback as for interstitials: the load error if one exists, otherwise
                // TIMEOUT.
                KwaiError error = rewardAdLoaderListener.lastError;
                if (error != null) {
                    logInfo("showRewardedAd code = " + error.getCode() + " msg = " + error.getMsg());
                    maxRewardedAdapterListener.onRewardedAdDisplayFailed(new MaxAdapterError(error.getCode(), error.getMsg()));
                } else {
                    logInfo("showRewarded time out");
                    maxRewardedAdapterListener.onRewardedAdDisplayFailed(MaxAdapterError.TIMEOUT);
                }
            }
        } else {
            logInfo("showRewardedAd internal error, 展示的时候，没有构建mKwaiRewardAdLoaderListener");
            maxRewardedAdapterListener.onRewardedAdDisplayFailed(MaxAdapterError.INTERNAL_ERROR);
        }
    }

    @Override
    public String getSdkVersion() {
        return KwaiAdSDK.getSDKVersion();
    }

    @Override
    public String getAdapterVersion() {
        return KwaiAdSDK.getSDKVersion();
    }

    @Override
    public void onDestroy() {
        // After this, both show methods report INTERNAL_ERROR until a new load runs.
        releaseInterstitial();
        releaseReward();
    }

    @Override
    @Nullable
    public MaxReward getMaxReward() {
        // Returns the reward set by configureReward in showRewardedAd, or null if none has been
        // configured.
        return getReward();
    }

    @Override
    public void logError(@NonNull String s, @Nullable Throwable throwable) {
        // The Logger methods route the feature callbacks' logging through the MAX base class log.
        log(s, throwable);
    }

    @Override
    public void logInfo(@NonNull String s) {
        log(s);
    }

    /**
     * The loader is released before both references are dropped, so a later load builds a new
     * loader from scratch.
     */
    private void releaseInterstitial() {
        if (mInterstitialLoader != null) {
            mInterstitialLoader.release();
            mInterstitialLoader = null;
        }
        if (mKwaiInterstitialAdLoaderListener != null) {
            mKwaiInterstitialAdLoaderListener = null;
        }
    }

    private void releaseReward() {
        if (mRewardLoader != null) {
            mRewardLoader.release();
            mRewardLoader = null;
        }
        if (mKwaiRewardAdLoaderListener != null) {
            mKwaiRewardAdLoaderListener = null;
        }
    }
}
