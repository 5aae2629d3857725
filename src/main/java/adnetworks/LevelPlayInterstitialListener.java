/*
 * Connects LevelPlay interstitial events for one request to the holder's listener and to
 * reporting. A load builds an AdInfo through LevelPlayAds.toAdRecord and hands the holder to
 * context.callback; a load failure reports the error and sends 60007. showAd records shownAt and
 * handleClosed uses it to measure exposure time, so these two are instance methods while the other
 * handlers are static. A close also sends the completion, reward and close events and then
 * preloads slots.
 */
package adnetworks;
import android.text.TextUtils;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

/**
 * Every LevelPlay callback is posted through LevelPlayAds.mainHandler rather than handled inline.
 * Each handler swallows its own exceptions, so a failure never reaches the SDK.
 */
public final class LevelPlayInterstitialListener implements LevelPlayInterstitialAdListener {

    public final mediation.AdHolder holder;
    public final model.AdRequest requestInfo;
    public final LevelPlayInterstitialAd interstitialAd;
    public final mediation.LoadOptions listenerContext;
    /**
     * Set only in showAd. If a close arrives without a display, it stays 0 and the exposure
     * becomes the current epoch time in milliseconds.
     */
    public long shownAt;

    public LevelPlayInterstitialListener(final model.AdRequest requestInfo,
            final mediation.AdHolder holder, final LevelPlayInterstitialAd interstitialAd,
            final mediation.LoadOptions listenerContext) {
        this.requestInfo = requestInfo;
        this.holder = holder;
        this.interstitialAd = interstitialAd;
        this.listenerContext = listenerContext;
    }

    @Override
    public final void onAdInfoChanged(final LevelPlayAdInfo info) {
        final String unit = requestInfo.placementId;
    }

    @Override
    public final void onAdClicked(final LevelPlayAdInfo info) {
        LevelPlayAds.mainHandler.post(() -> handleClick(holder));
    }

    @Override
    public final void onAdDisplayed(final LevelPlayAdInfo info) {
        final String unit = requestInfo.placementId;
        LevelPlayAds.mainHandler.post(
                () -> showAd(info, holder, requestInfo));
    }

    @Override
    public final void onAdDisplayFailed(final LevelPlayAdError error,
            final LevelPlayAdInfo info) {
        LevelPlayAds.mainHandler.post(
                () -> handleShowFailed(holder, error, requestInfo));
    }

    @Override
    public final void onAdClosed(final LevelPlayAdInfo info) {
        final String unit = requestInfo.placementId;
        LevelPlayAds.mainHandler.post(() -> handleClosed(holder));
    }

    @Override
    public final void onAdLoaded(final LevelPlayAdInfo info) {
        final String unit = requestInfo.placementId;
        // A load is accepted only when info is non-null and has either a non-empty ad unit id or
        // non-zero revenue. For example, an empty id with revenue 0.0 is dropped, and the callback
        // is never told.
        if (info != null
                && (!TextUtils.isEmpty(info.getAdUnitId()) || info.getRevenue() != 0.0)
                && requestInfo != null) {
            LevelPlayAds.mainHandler.post(
                    () -> handleLoaded(holder, interstitialAd,
                            info, requestInfo, listenerContext));
        }
    }

    @Override
    public final void onAdLoadFailed(final LevelPlayAdError adError) {
        adError.getErrorCode();
        adError.getErrorMessage();
        LevelPlayAds.mainHandler.post(
                () -> handleLoadFailed(requestInfo, adError, listenerContext));
    }

    public static void handleClick(final mediation.AdHolder holder) {
        try {
            if (holder != null && holder.listener != null) {
                holder.listener.onAdVideoBarClick();
            }
            // The click event is sent even when no listener is set. A null holder throws here, and
            // the catch swallows it.
            report.ReportSender.send("PROMOTION-INTERACT-CLICK-TAP", report.AdReportHelper.buildParams(holder.adInfo));
        } catch (final Exception ignored) {
        }
    }

    public final void handleClosed(final mediation.AdHolder holder) {
        try {
            // The listener hears completion, then a reward of 0 with an empty name, then close, in
            // that order. The three matching events are sent only when a listener exists.
            if (holder != null && holder.listener != null) {
                holder.listener.onVideoComplete();
                holder.listener.onRewardVerify(true, 0, "");
                holder.listener.onAdClose();
                report.ReportSender.send("PROMOTION-FINISH-COMPLETE-END",
                        report.AdReportHelper.buildParams(holder.adInfo));
                report.ReportSender.send("PROMOTION-COMPENSATION-REWARD-PAY",
                        report.AdReportHelper.buildParams(holder.adInfo));
                report.ReportSender.send("PROMOTION-TERMINATE-CLOSE-EXIT",
                        report.AdReportHelper.buildParams(holder.adInfo));
            }
            final mediation.AdInfo ev = holder.adInfo;
            // For example, shown at 10000 and closed at 25000 reports an exposure of 15000 ms.
            report.AdReportHelper.reportExposure(System.currentTimeMillis() - shownAt, ev);
            adload.AdLoader.preloadSlots(500L, holder.adInfo);
        } catch (final Exception ignored) {
        }
    }

    public static void handleLoaded(final mediation.AdHolder holder,
            final LevelPlayInterstitialAd ad,
            final LevelPlayAdInfo info, final model.AdRequest requestInfo,
            final mediation.LoadOptions context) {
        try {
            // The ad is stored before the record is built, so the holder keeps it even if
            // toAdRecord throws.
            holder.levelPlayInterstitialAd = ad;
            final mediation.AdInfo es = LevelPlayAds.toAdRecord(null,
                    info, requestInfo);
            es.requestDuration = System.currentTimeMillis() - requestInfo.requestTime;
            es.loadDuration = System.currentTimeMillis() - requestInfo.loadStartTime;
            holder.adInfo = es;
            // With a null callback nothing is reported, and the durations stay non-zero in
            // holder.adInfo.
            if (context.callback != null) {
                report.AdReportHelper.reportContentFill(es);
                es.requestDuration = 0;
                es.loadDuration = 0;
                if (!context.enabled) {
                    report.AdReportHelper.reportLoaded(es);
                }
                context.callback.delegate.onLoaded(holder);
            }
        } catch (final Exception ignored) {
        }
    }

    public static void handleLoadFailed(final model.AdRequest requestInfo,
            final LevelPlayAdError adError, final mediation.LoadOptions context) {
        try {
            // The malfunction report uses requestInfo.network and the SDK code, while the callback
            // always gets 60007 with "code:message".
            report.AdReportHelper.reportMalfunction(requestInfo.slotId,
                    requestInfo.network,
                    adError.getErrorCode(), adError.getErrorMessage());
            if (context.callback != null) {
                final String message = adError.getErrorCode() + ":" + adError.getErrorMessage();
                context.callback.delegate.onError(60007, message);
            }
        } catch (final Exception ignored) {
        }
    }

    public static void handleShowFailed(final mediation.AdHolder holder,
            final LevelPlayAdError adError, final model.AdRequest requestInfo) {
        try {
            if (holder != null && holder.listener != null) {
                holder.listener.onShowFailed(adError.getErrorCode(),
                        adError.getErrorMessage());
            }
            // The network is the fixed "lvp" here, and the text is ordered "message:code", the
            // reverse of the load-failure text.
            report.AdReportHelper.reportMalfunction(requestInfo.slotId,
                    "lvp", 60007,
                    adError.getErrorMessage() + ":" + adError.getErrorCode());
        } catch (final Exception ignored) {
        }
    }

    public final void showAd(final LevelPlayAdInfo info, final mediation.AdHolder holder,
            final model.AdRequest requestInfo) {
        // A null info is ignored, so shownAt keeps its previous value.
        if (info == null) return;
        try {
            final mediation.AdInfo eventState =
                    LevelPlayAds.toAdRecord(holder, info, requestInfo);
            if (holder != null) {
                holder.adInfo = eventState;
            }
            // shownAt is set before the impression report and onAdShow, so the next close measures
            // from this display.
            shownAt = System.currentTimeMillis();
            report.AdReportHelper.reportImpressionCount(eventState);
            if (holder != null && holder.listener != null) {
                holder.listener.onAdShow();
            }
        } catch (final Exception ignored) {
        }
    }
}
