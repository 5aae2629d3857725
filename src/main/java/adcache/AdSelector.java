/*
 * Chooses between the winning ad of the primary result and that of the backup result for a slot,
 * then consumes the chosen ad. selectWinner compares prices, scaling the backup side by the
 * waterfall's mixedXs, and may tag the winner as taken from another slot. onRewardWinAd copies the
 * winner into the request, reports, calls back, and then clears the cache through removeInvalidAds
 * or by dropping the primary head. Both results are maps read through their "win" and "loss" keys.
 */
package adcache;

import model.AdRequest;

import com.ads.core.CachedAd;

import ads.Wf;

import adload.AdLoader;

import report.AdReportHelper;
import report.ReportSender;

import common.ReportKeys;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告选择器，在完成请求广告后选择优胜者
 */
public abstract class AdSelector {

    /**
     * 填充完成之后根据竞价选择优胜者
     *
     * @param primaryAds 主缓存的广告
     * @param backUpAds  备用缓存的广告
     */
    public static Map selectWinner(long id, Map primaryAds, Map backUpAds) {

        // Without a primary winner no comparison takes place and the caller gets null, even when
        // the backup side has a winner.
        if (primaryAds.get("win") == null) {
            return null;
        }
        Map usingAds = primaryAds;
        //根据winPrediction竞价
        double price = 0;

        // With no backup winner the primary map is returned and price stays 0, so no cross-slot
        // marking happens.
        double winPricePredictor = 1.0;

        //根据竞价获取胜出的广告，并设置属性
        if (backUpAds.get("win") != null) {
            // 取该广告位配置的备用广告价格系数，没有配置时为1.0
            ConfigManager manager = ConfigManagerHolder.manager;
            Wf waterfall = manager.getWaterfall(id);
            if (waterfall != null) {
                winPricePredictor = waterfall.mixedXs;
            }
            double premiumMainPrice = ((CachedAd) usingAds.get("win")).getPrice();

            double premiumBackPrice = ((CachedAd) backUpAds.get("win")).getPrice()
                    * winPricePredictor;

            // Ties go to the backup side: main 2.0 against backup 4.0 with mixedXs 0.5 gives 2.0 >
            // 2.0 false, so backup wins.
            usingAds = premiumMainPrice > premiumBackPrice ? primaryAds : backUpAds;

            // This is the losing ad; its unscaled price becomes the value recorded as
            // crossUnitPrice.
            CachedAd ad = (CachedAd) (premiumMainPrice > premiumBackPrice ? backUpAds.get("win") : primaryAds.get("win"));

            price = ad.getPrice();

            if ("2".equals(ad.getAdInfo(CachedAd.INFO_KEY).priceType)) {
                AdReportHelper.reportCompare(ad.source(), ad.getAdInfo(CachedAd.INFO_KEY).slotId, ad.getAdInfo(CachedAd.INFO_KEY), (CachedAd) usingAds.get("win"), "THIRD-BID-LOSS-FAILURE");
            }
        }
        double maxPrice = ConfigManagerHolder.manager.getDouble(id);

        double ecpmGap = ((CachedAd) usingAds.get("win")).getPrice();

        //竞价胜出且当前广告有价值
        if (!(maxPrice > 0 && ecpmGap <= maxPrice) && price != 0) {

            // Only a winner whose own slot differs from the requested one is tagged as cross-unit,
            // and only when id is not -1.
            if (id != -1 && ((CachedAd) usingAds.get("win"))
                    .getAdInfo(CachedAd.INFO_KEY).slotId != id) {
                ((CachedAd) usingAds.get("win")).getAdInfo(CachedAd.INFO_KEY).crossUnit = true;
                ((CachedAd) usingAds.get("win")).getAdInfo(CachedAd.INFO_KEY).crossUnitPrice = price;
                ((CachedAd) usingAds.get("win")).getAdInfo(CachedAd.INFO_KEY).crossUnitId = id;
            }
        }

        return usingAds;
    }

    public static void removeInvalidAds(long id) {
        try {
            ConcurrentHashMap<Long, List<CachedAd>> backupCache = AdCache.backupCache;
            if (backupCache.containsKey(id) && backupCache.get(id) != null && backupCache.get(id).size() > 0) {
                // Keeps only backup ads that are still valid and carry showFlag 1, which
                // updateFlags sets for the first configured count.
                for (int i2 = backupCache.get(id).size() - 1; i2 >= 0; i2--) {
                    if (1 != backupCache.get(id).get(i2).getAdInfo(CachedAd.INFO_KEY).showFlag
                            || !backupCache.get(id).get(i2).isValid()) {
                        backupCache.get(id).remove(i2);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static CachedAd getFirstValid(long id) {

        try {
            ConcurrentHashMap<Long, List<CachedAd>> primaryCache = AdCache.primaryCache;
            // Returns the head as stored, without checking isValid; any exception gives null.
            if (primaryCache.containsKey(id) && primaryCache.get(id).size() > 0) {
                return primaryCache.get(id).get(0);
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    public static void onRewardWinAd(AdRequest curRequest, Map bestResult, final CachedAd.LoadCallback callback) {
        CachedAd ad;
        ConcurrentHashMap<Long, List<CachedAd>> primaryCache;
        try {
            ad = (CachedAd) bestResult.get("win");

            CachedAd fail = (CachedAd) bestResult.get("loss");

            // For priceType "2" the loser is reported against the winner; this reads the "loss"
            // entry, and any exception here skips the callback.
            if ("2".equals(ad.getAdInfo(CachedAd.INFO_KEY).priceType)) {
                AdReportHelper.reportCompare(fail.source(), curRequest.slotId, fail.getAdInfo(CachedAd.INFO_KEY), ad, "THIRD-BID-LOSS-FAILURE");
            }

            curRequest.cacheTime = ad.getCacheTime();
            curRequest.priceType = ad.getAdInfo(CachedAd.INFO_KEY).priceType;
            curRequest.source = ad.source();
            curRequest.ecpm = ad.getPrice();

            primaryCache = AdCache.primaryCache;

            // Ad type 4 gets no visible-display report.
            if (AdLoader.getAdType(curRequest.slotId) != 4) {
                AdReportHelper.reportVisibleDisplay(ad.getAdInfo(CachedAd.INFO_KEY));
            }

            callback.onLoaded(ad);
        } catch (Exception e) {
            // Any exception before the callback reports an error and returns, so the cache is left
            // unchanged.
            String msg = "onBackRewardWindAd" + e.getMessage();
            HashMap params = new HashMap<>();
            params.put(ReportKeys.key(1), msg);
            ReportSender.send("AD-WATERFALL-ERROR-FAILURE", params);
            return;
        }

        //回调后从缓存中清理该广告
        try {
            // Cleanup targets the winner's own slot, which can differ from curRequest.slotId after
            // a cross-slot win. priceType "2" prunes the backup list through removeInvalidAds;
            // other types remove the head of the primary list.
            long objectKey = ad.getAdInfo(CachedAd.INFO_KEY).slotId;
            if ("2".equals(ad.getAdInfo(CachedAd.INFO_KEY).priceType)) {
                removeInvalidAds(objectKey);
            } else {
                primaryCache.get(objectKey).remove(0);
            }
        } catch (Exception ignored) {
        }
    }
}
