package Ralbetec;

import Atacameno.AdRecord;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdInfo;

public abstract class LevelPlayAds
{
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean isInitialized = false;

    /**
     * Fills a record from LevelPlay impression data. When a wrapper is given, its own record is
     * updated and returned.
     */
    public static AdRecord toAdRecord(Atacameno.LoadedAd wrapper, LevelPlayAdInfo adInfo,
                                      Atacameno.AdRequest request)
    {
        AdRecord floeyInfo;
        if (wrapper == null)
        {
            floeyInfo = new AdRecord(request.slotId, request.adUnitId);
        }
        else
        {
            floeyInfo = wrapper.record;
        }

        floeyInfo.network = request.network;
        // Precision "BID" in any letter case maps to "2"; anything else maps to "1".
        floeyInfo.biddingType = "BID".equalsIgnoreCase(adInfo.getPrecision()) ? "2" : "1";
        floeyInfo.networkName = adInfo.getAdNetwork();
        floeyInfo.dspName = adInfo.getAdNetwork();
        // Revenue is per impression: 0.004 gives ecpm 4.0.
        floeyInfo.ecpm = adInfo.getRevenue() * 1000.0;
        floeyInfo.revenue = adInfo.getRevenue();
        floeyInfo.networkPlacement = adInfo.getInstanceId();
        floeyInfo.adUnitId = request.adUnitId;

        return floeyInfo;
    }
}
