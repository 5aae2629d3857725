/*
 * Holds a main-looper Handler and an initialization flag for LevelPlay. It also copies a LevelPlay
 * ad's network, precision and revenue into the app's AdInfo record.
 */
package adnetworks;
import mediation.AdHolder;
import mediation.AdInfo;

import model.AdRequest;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.LevelPlayAdInfo;

public abstract class LevelPlayAds
{
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean isInitialized = false;

    public static AdInfo toAdRecord(AdHolder wrapper, LevelPlayAdInfo adInfo,
                                      AdRequest request)
    {
        AdInfo floeyInfo;
        // With no wrapper, a fresh record is built from the request. Otherwise the wrapper's own
        // AdInfo is changed in place and returned.
        if (wrapper == null)
        {
            floeyInfo = new AdInfo(request.slotId, request.unitId);
        }
        else
        {
            floeyInfo = wrapper.adInfo;
        }

        floeyInfo.source = request.network;
        // Precision "BID", in any letter case, gives priceType "2"; every other value gives "1".
        floeyInfo.priceType = "BID".equalsIgnoreCase(adInfo.getPrecision()) ? "2" : "1";
        floeyInfo.adnName = adInfo.getAdNetwork();
        floeyInfo.dspName = adInfo.getAdNetwork();
        // Per-impression revenue is scaled to a per-thousand price, for example 0.002 becomes 2.0.
        floeyInfo.ecpm = adInfo.getRevenue() * 1000.0;
        floeyInfo.revenue = adInfo.getRevenue();
        floeyInfo.adnUnitId = adInfo.getInstanceId();
        floeyInfo.unitId = request.unitId;

        return floeyInfo;
    }
}
