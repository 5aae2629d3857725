/*
 * Handles the result of one Pangle rewarded load. A loaded ad becomes an AdInfo tagged "pgm",
 * priced from Pangle's winning-ecpm info when present. The ad is reported as filled and passed to
 * the adapter callback inside an AdHolder. A null ad or an error reports a failure, then either
 * moves the fallback queue on or sends the error to the callback. When listener.enabled is true,
 * the failure and loaded reports are skipped, but the content-fill report is still sent.
 */
package adnetworks;
import mediation.AdInfo;

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadCallback;

/**
 * Turns a Pangle rewarded load into an AdInfo and a loaded wrapper. On error, it moves to the
 * next fallback source if one is left.
 */
public final class PangleRewardedLoadCallback implements PAGRewardedAdLoadCallback
{
    public final mediation.LoadOptions listener;
    public final model.AdRequest request;
    /**
     * Cloned once at construction. Slot, unit, pricing and timing are read from this copy; the
     * failure report in onError uses the original request.
     */
    public final model.AdRequest requestCopy;

    public PangleRewardedLoadCallback(model.AdRequest req, mediation.LoadOptions listener)
    {
        this.request = req;
        this.listener = listener;
        this.requestCopy = req.clone();
    }

    @Override
    public final void onAdLoaded(PAGRewardedAd ad)
    {
        // A null ad is reported as failure 60008 and handed to the fallback chain or the adapter
        // callback as an error.
        if (ad == null)
        {
            if (!listener.enabled)
                report.AdReportHelper.reportMalfunction(requestCopy.slotId, "pgm", 60008, "");
            playqueue.PlayQueue fallback = listener.fallback;
            // A non-empty fallback queue takes over, and the callback is not told about the error.
            if (fallback != null && !fallback.isEmpty())
            {
                fallback.next("pgm");
                return;
            }
            mediation.LoadCallbackWrapper errorCallback = listener.callback;
            if (errorCallback != null)
            {
                errorCallback.delegate.onError(60008, "");
            }
            return;
        }
        AdInfo adInfo =  AdInfo.create(requestCopy.slotId, requestCopy.unitId, ad, "pgm");
        adInfo.dspName = "pgm";
        // The unit id is the default for both fields. It is replaced when Pangle supplies
        // winning-ecpm info.
        adInfo.adnUnitId = adInfo.networkPlacement = requestCopy.unitId;
        PAGRevenueInfo pagRevenueInfo = ad.getPAGRevenueInfo();
        if (pagRevenueInfo != null)
        {
            PAGAdEcpmInfo pagAdEcpmInfo = pagRevenueInfo.getWinEcpm();
            if (pagAdEcpmInfo != null)
            {
                // Commas become dots so that a value such as "1,25" parses as 1.25. Any other
                // non-numeric text throws from parseDouble.
                adInfo.ecpm = Double.parseDouble(pagAdEcpmInfo.getCpm().replace(",", "."));
                adInfo.cpmRevenue = Double.parseDouble(pagAdEcpmInfo.getRevenue().replace(",", "."));
                adInfo.adnName = pagAdEcpmInfo.getAdnName();
                adInfo.adnUnitId = pagAdEcpmInfo.getAdUnit();
                adInfo.networkPlacement = pagAdEcpmInfo.getPlacement();
            }
        }
        adInfo.priceType = requestCopy.biddingType;
        adInfo.groupId = requestCopy.group;
        adInfo.mode = requestCopy.strategy;
        // Both durations are measured from the times set before the load started.
        adInfo.loadDuration = System.currentTimeMillis() - requestCopy.loadStartTime;
        adInfo.requestDuration = System.currentTimeMillis() - requestCopy.requestTime;
        adInfo.status = 0;
        mediation.AdHolder wrapper = new mediation.AdHolder(ad, adInfo, "pgm");
        report.AdReportHelper.reportContentFill(adInfo);
        // The durations are cleared after the content-fill report, so the loaded report and the
        // holder's record carry 0.
        adInfo.loadDuration = 0L;
        adInfo.requestDuration = 0L;
        if (!listener.enabled)
            report.AdReportHelper.reportLoaded(adInfo);
        mediation.LoadCallbackWrapper adapterLoadCallback = listener.callback;
        if (adapterLoadCallback != null)
        {
            adapterLoadCallback.delegate.onLoaded(wrapper);
        }
        String s = this.request.unitId;
    }

    @Override
    public final void onError(final PAGErrorModel error)
    {
        int errorCode = error.getErrorCode();
        String errorMessage = error.getErrorMessage();
        // The report uses the original request, not the clone taken at construction.
        if (!listener.enabled)
            report.AdReportHelper.reportFailure(request, "pgm", errorCode + ":" + errorMessage);
        playqueue.PlayQueue fallback = listener.fallback;
        // As in onAdLoaded, a non-empty fallback queue takes precedence over the error callback.
        if (fallback != null && !fallback.isEmpty())
        {
            listener.fallback.next("pgm");
            return;
        }
        final mediation.LoadCallbackWrapper adapterLoadCallback = listener.callback;
        if (adapterLoadCallback != null)
        {
            adapterLoadCallback.delegate.onError(errorCode, errorMessage);
        }
    }
}
