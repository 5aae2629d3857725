/*
 * Dispatches the show call for the "mx", "pgl", "pgm", "mtg", "bigo", "lvp" and "kw" platforms;
 * any other platform string returns without doing anything. Before showing, the pgl, pgm and bigo
 * paths attach this package's listener or callback classes, so show, click and dismiss events
 * reach holder.listener and the reporting helpers. On every platform, type 6 selects the
 * interstitial object and an unmatched type falls to the rewarded one; only "mx" has further
 * types. Exceptions from any branch are caught and reported under report key 2.
 */
package mediation;

import Garvemex.AdWrapper;

import adload.AdLoader;

import common.ReportKeys;

import adnetworks.LevelPlayAds;
import adnetworks.MaxAdManager;

import adapter.MintegralBidding;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;


import java.util.HashMap;

import sg.bigo.ads.api.Ad;

/**
 * Shows an ad already loaded into the holder. The SDK is chosen by the holder's platform string,
 * matched ignoring case, and the path by the ad type derived from the info's slot id. Several paths
 * clear the holder field they showed, so the same ad object is not shown twice.
 */
public final class ShowAdTask implements Runnable {
    public final AdHolder holder;
    /**
     * May be null: the lvp and kw paths check it before showing, while the mx, pgl and pgm paths
     * pass it on unchecked.
     */
    public final Activity activity;
    /**
     * Used only by the "mx" type 8 and type 4/43 paths; every other path ignores it.
     */
    public final ViewGroup container;

    public ShowAdTask(AdHolder holder, Activity activity, ViewGroup viewGroup) {
        this.holder = holder;
        this.activity = activity;
        this.container = viewGroup;
    }

    @Override
    public final void run() {
        try {
            Activity activity;
            if (this.holder.adInfo != null) {
                // Cache time is written back to the info before the show, so it is current for
                // anything that reads the info afterwards.
                this.holder.adInfo.cacheTime = Long.parseLong(this.holder.getCacheTime());
            }
            // Reached even when adInfo is null, in which case this line throws and the catch block
            // reports it.
            int queryAdsTypeId = AdLoader.getAdType(this.holder.adInfo.slotId);
            if ("mx".equalsIgnoreCase(this.holder.platform)) {
                // Type 8 passes the banner view object itself, while 4 and 43 pass the whole
                // holder and leave MaxAdManager to pick the object; both calls get the container.
                if (8 == queryAdsTypeId) {
                    MaxAdManager.showAd(this.holder.maxAdView, this.activity, this.container, queryAdsTypeId);
                } else if (4 == queryAdsTypeId || 43 == queryAdsTypeId) {
                    MaxAdManager.showAd(this.holder, this.activity, this.container, queryAdsTypeId);
                } else if (9 == queryAdsTypeId) {
                    // The app-open ad is shown only when the field is a MaxAppOpenAd; instanceof
                    // is false for null, so a null field skips the show without throwing.
                    MaxAppOpenAd appOpenAd = this.holder.maxAppOpenAd;
                    activity = this.activity;
                    boolean maxReady = MaxAdManager.sdkInitialized;
                    if (!(appOpenAd instanceof MaxAppOpenAd)) {
                        MaxRewardedAd rewardedAd = (MaxRewardedAd) (Object) appOpenAd;
                    } else {
                        appOpenAd.showAd(activity);
                    }
                } else if (6 == queryAdsTypeId) {
                    // Same pattern as the app-open branch: a null interstitial field is not shown
                    // and does not throw.
                    MaxInterstitialAd interstitialAd = this.holder.maxInterstitialAd;
                    activity = this.activity;
                    boolean maxReady = MaxAdManager.sdkInitialized;
                    if (!(interstitialAd instanceof MaxInterstitialAd)) {
                        MaxRewardedAd rewardedAd = (MaxRewardedAd) (Object) interstitialAd;
                    } else {
                        interstitialAd.showAd(activity);
                    }
                } else {
                    // Rewarded, the fallback for every other type, is shown without a null check,
                    // so a null field throws into the catch report.
                    MaxRewardedAd rewardedAd = this.holder.maxRewardedAd;
                    activity = this.activity;
                    boolean maxReady = MaxAdManager.sdkInitialized;
                    rewardedAd.showAd(activity);
                }
            } else {
                AdHolder current;
                // The listener is attached before show so that its onAdShowed can stamp
                // holder.showTime. The interstitial path clears its own field and returns, while
                // the rewarded path falls through to the shared clear at the end.
                if ("pgl".equalsIgnoreCase(this.holder.platform)) {
                    if (6 == queryAdsTypeId) {
                        if (this.holder.pagInterstitialAd == null) {
                            return;
                        }
                        this.holder.pagInterstitialAd.setAdInteractionListener(new PglInterstitialListener(this.holder, this.holder.listener));
                        this.holder.pagInterstitialAd.show(this.activity);
                        current = this.holder;
                        current.pagInterstitialAd = null;
                        return;
                    }
                    if (this.holder.pagRewardedAd == null) {
                        return;
                    }
                    this.holder.pagRewardedAd.setAdInteractionListener(new PglRewardedListener(this.holder, this.holder.listener));
                    this.holder.pagRewardedAd.show(this.activity);
                    current = this.holder;
                } else if ("pgm".equalsIgnoreCase(this.holder.platform)) {
                    if (6 == queryAdsTypeId) {
                        if (this.holder.pagInterstitialAd == null) {
                            return;
                        }
                        this.holder.pagInterstitialAd.setAdInteractionCallback(new PgmInterstitialCallback(this.holder, this.holder.listener));
                        this.holder.pagInterstitialAd.show(this.activity);
                        current = this.holder;
                        current.pagInterstitialAd = null;
                        return;
                    }
                    if (this.holder.pagRewardedAd == null) {
                        return;
                    }
                    this.holder.pagRewardedAd.setAdInteractionCallback(new ads.RewardedAdCallback(this.holder, this.holder.listener));
                    this.holder.pagRewardedAd.show(this.activity);
                    // Both pgl and pgm rewarded paths leave current set to the holder and reach
                    // the pagRewardedAd clear below; every other branch returns before it.
                    current = this.holder;
                } else {
                    // The bid handler and the plain handler are each tried in turn, so if both are
                    // set and ready, both show. Only the plain handler is cleared afterwards; the
                    // bid handler stays in the holder. A handler that is set but not ready is
                    // reported as not visible for "mtg".
                    if ("mtg".equalsIgnoreCase(this.holder.platform)) {
                        if (6 == queryAdsTypeId) {
                            if (this.holder.mbBidInterstitialHandler != null) {
                                boolean mintegralReady = MintegralBidding.initialized;
                                if (this.holder.mbBidInterstitialHandler.isBidReady()) {
                                    this.holder.mbBidInterstitialHandler.showFromBid();
                                } else {
                                    report.AdReportHelper.reportNotVisible("mtg");
                                }
                            }
                            if (this.holder.mbInterstitialHandler != null) {
                                boolean mintegralReady = MintegralBidding.initialized;
                                if (this.holder.mbInterstitialHandler.isReady()) {
                                    this.holder.mbInterstitialHandler.show();
                                } else {
                                    report.AdReportHelper.reportNotVisible("mtg");
                                }
                                this.holder.mbInterstitialHandler = null;
                            }
                            return;
                        }
                        // Rewarded follows the same two-handler order as the interstitial above,
                        // clearing only mbRewardHandler.
                        if (this.holder.mbBidRewardHandler != null) {
                            boolean mintegralReady = MintegralBidding.initialized;
                            if (this.holder.mbBidRewardHandler.isBidReady()) {
                                this.holder.mbBidRewardHandler.showFromBid();
                            } else {
                                report.AdReportHelper.reportNotVisible("mtg");
                            }
                        }
                        if (this.holder.mbRewardHandler != null) {
                            boolean mintegralReady = MintegralBidding.initialized;
                            if (this.holder.mbRewardHandler.isReady()) {
                                this.holder.mbRewardHandler.show();
                            } else {
                                report.AdReportHelper.reportNotVisible("mtg");
                            }
                            this.holder.mbRewardHandler = null;
                        }
                        return;
                    }
                    // For "bigo" the listener is set first, then the ad is checked for null and
                    // expiry. An expired ad is reported as not visible and not shown; a null ad
                    // found before the listener is set returns with no report.
                    if ("bigo".equalsIgnoreCase(this.holder.platform)) {
                        if (6 == queryAdsTypeId) {
                            Ad interstitialAd = this.holder.bigoInterstitialAd;
                            if (interstitialAd == null) {
                                return;
                            }
                            interstitialAd.setAdInteractionListener(new ads.InteractionListener(this.holder, this.holder.listener));
                            if (this.holder.bigoInterstitialAd == null) {
                                report.AdReportHelper.reportNotVisible("bigo");
                                return;
                            } else if (this.holder.bigoInterstitialAd.isExpired()) {
                                report.AdReportHelper.reportNotVisible("bigo");
                                return;
                            } else {
                                this.holder.bigoInterstitialAd.show();
                                return;
                            }
                        } else if (this.holder.bigoRewardVideoAd == null) {
                            return;
                        } else {
                            // The reward listener is attached before the expiry check, so it is
                            // set on the ad even when the ad is then reported as expired and not
                            // shown.
                            this.holder.bigoRewardVideoAd.setAdInteractionListener(new BigoRewardListener(this.holder, this.holder.listener));
                            if (this.holder.bigoRewardVideoAd == null) {
                                report.AdReportHelper.reportNotVisible("bigo");
                                return;
                            } else if (this.holder.bigoRewardVideoAd.isExpired()) {
                                report.AdReportHelper.reportNotVisible("bigo");
                                return;
                            } else {
                                this.holder.bigoRewardVideoAd.show();
                                return;
                            }
                        }
                    } else if ("lvp".equalsIgnoreCase(this.holder.platform)) {
                        // Shows only if the object exists, reports isAdReady and an activity is
                        // present; otherwise it returns with no report and attaches no listener.
                        if (6 == queryAdsTypeId) {
                            activity = this.activity;
                            LevelPlayInterstitialAd interstitialAd = this.holder.levelPlayInterstitialAd;
                            boolean levelPlayReady = LevelPlayAds.isInitialized;
                            if (interstitialAd != null && interstitialAd.isAdReady() && activity != null) {
                                interstitialAd.showAd(activity);
                                return;
                            }
                            return;
                        } else {
                            activity = this.activity;
                            LevelPlayRewardedAd rewardedAd = this.holder.levelPlayRewardedAd;
                            boolean levelPlayReady = LevelPlayAds.isInitialized;
                            if (rewardedAd != null && rewardedAd.isAdReady() && activity != null) {
                                rewardedAd.showAd(activity);
                                return;
                            }
                            return;
                        }
                    } else if ("kw".equalsIgnoreCase(this.holder.platform)) {
                        // Same shape as "lvp", with readiness taken from isReady.
                        if (6 == queryAdsTypeId) {
                            activity = this.activity;
                            AdWrapper interstitialAd = this.holder.kwaiInterstitialAd;
                            if (interstitialAd != null && interstitialAd.isReady() && activity != null) {
                                interstitialAd.show(activity);
                                return;
                            }
                            return;
                        } else {
                            activity = this.activity;
                            AdWrapper rewardedAd = this.holder.kwaiRewardAd;
                            if (rewardedAd != null && rewardedAd.isReady() && activity != null) {
                                rewardedAd.show(activity);
                                return;
                            }
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // Reached only from the pgl and pgm rewarded paths. After this clear, a second run
                // finds null and returns at the early null check.
                current.pagRewardedAd = null;
            }
        } catch (Exception exception) {
            // The message prefix is the same for every platform and type. The text goes under the
            // key at index 1, and the key at index 2 is sent as the event name.
            String error = "showRewardVideoAd error:" + exception.getMessage();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(ReportKeys.get(1), error);
            report.ReportSender.send(ReportKeys.get(2), hashMap);
        }
    }
}
