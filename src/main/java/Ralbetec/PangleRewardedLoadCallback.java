package Ralbetec;

import Atacameno.AdRecord;

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadCallback;

/**
 * Turns a Pangle rewarded load into an AdRecord and a loaded wrapper. On error, it moves to the
 * next fallback source if one is left.
 */
public final class PangleRewardedLoadCallback implements PAGRewardedAdLoadCallback
{
    public final Atacameno.LoadListener listener;
    public final Atacameno.AdRequest request;
    public final Atacameno.AdRequest requestCopy;

    public PangleRewardedLoadCallback(Atacameno.AdRequest req, Atacameno.LoadListener listener)
    {
        this.request = req;
        this.listener = listener;
        // requestCopy supplies the slot, unit, grouping and timing fields of the record. request
        // is used only in the error report.
        this.requestCopy = req.clone();
    }

    @Override
    public final void onAdLoaded(PAGRewardedAd ad)
    {
        // A null ad is reported as failure 60008 and never reaches the adapter callback.
        if (ad == null)
        {
            if (!listener.silent)
                Freakpot.AdReporter.reportFailure(requestCopy.slotId, "pgm", 60008, "");
            return;
        }
        AdRecord adInfo =  AdRecord.create(requestCopy.slotId, requestCopy.adUnitId, ad, "pgm");
        adInfo.dspName = "pgm";
        // Defaults from the request, replaced by the winning-eCPM values when Pangle provides
        // them.
        adInfo.adUnitId = adInfo.networkPlacement = requestCopy.adUnitId;
        PAGRevenueInfo pagRevenueInfo = ad.getPAGRevenueInfo();
        if (pagRevenueInfo != null)
        {
            PAGAdEcpmInfo pagAdEcpmInfo = pagRevenueInfo.getWinEcpm();
            if (pagAdEcpmInfo != null)
            {
                // Commas become points so decimal-comma strings parse: "1,25" becomes 1.25.
                adInfo.ecpm = Double.parseDouble(pagAdEcpmInfo.getCpm().replace(",", "."));
                adInfo.cpmRevenue = Double.parseDouble(pagAdEcpmInfo.getRevenue().replace(",", "."));
                adInfo.networkName = pagAdEcpmInfo.getAdnName();
                adInfo.adUnitId = pagAdEcpmInfo.getAdUnit();
                adInfo.networkPlacement = pagAdEcpmInfo.getPlacement();
            }
        }
        adInfo.biddingType = requestCopy.biddingType;
        adInfo.groupTag = requestCopy.groupTag;
        adInfo.groupName = requestCopy.groupName;
        adInfo.loadDuration = System.currentTimeMillis() - requestCopy.loadStartedAt;
        adInfo.requestDuration = System.currentTimeMillis() - requestCopy.requestedAt;
        adInfo.state = 0;
        Atacameno.LoadedAd wrapper = new Atacameno.LoadedAd(ad, adInfo, "pgm");
        // Durations go out once in the timing report and are then zeroed, so the record reported
        // next carries none.
        Freakpot.AdReporter.reportTiming(adInfo);
        adInfo.loadDuration = 0L;
        adInfo.requestDuration = 0L;
        if (!listener.silent)
            Freakpot.AdReporter.reportRecord(adInfo);
        Atacameno.CallbackHolder adapterLoadCallback = listener.callbackHolder;
        if (adapterLoadCallback != null)
        {
            adapterLoadCallback.callback.onAdLoaded(wrapper);
        }
        String s = this.request.adUnitId;
    }

    @Override
    public final void onError(final PAGErrorModel error)
    {
        int errorCode = error.getErrorCode();
        String errorMessage = error.getErrorMessage();
        if (!listener.silent)
            Freakpot.AdReporter.reportError(request, "pgm", errorCode + ":" + errorMessage);
        Synenia.FallbackChain fallback = listener.fallback;
        // While the fallback chain has sources left, it takes over and the adapter callback is not
        // told of the error.
        if (fallback != null && !fallback.isFinished())
        {
            listener.fallback.tryNext("pgm");
            return;
        }
        final Atacameno.CallbackHolder adapterLoadCallback = listener.callbackHolder;
        if (adapterLoadCallback != null)
        {
            adapterLoadCallback.callback.onError(errorCode, errorMessage);
        }
    }
}
