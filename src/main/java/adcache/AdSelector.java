package adcache;

import adkey.AdKey;

import admodel.AdRequest;
import admodel.UnitConfig;

import com.adsdk.core.Ad;

import config.AdConfig;

import report.AdTracker;
import report.EventReporter;

import support.AdTypeUtil;
import support.ReportKeys;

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
    public static Map selectWinner(long id, HashMap primaryAds, HashMap backUpAds) {

        // Without a primary winner, the result is null even when the backup has one.
        if (primaryAds.get("win") == null) {
            return null;
        }
        HashMap usingAds = primaryAds;
        //根据winPrediction竞价
        double price = 0;

        // The factor stays 1.0 when the unit has no config entry.
        double winPricePredictor = 1.0;

        //根据竞价获取胜出的广告，并设置属性
        if (backUpAds.get("win") != null) {
            // 取该广告位配置的备用广告价格系数，没有配置时为1.0
            ConfigManager manager = ConfigManagerHolder.manager;
            if (manager.getConfig() != null) {
                AdConfig config = manager.getConfig();
                if (config.data != null
                        && config.data.adSettings != null
                        && config.data.adSettings.units != null
                        && config.data.adSettings.units.size() > 0) {
                    for (int i = 0; i < config.data.adSettings.units.size(); i++) {
                        UnitConfig unit = (UnitConfig) config.data.adSettings.units.get(i);
                        if (unit.unitId.longValue() == id) {
                            winPricePredictor = unit.winPriceFactor;
                            break;
                        }
                    }
                }
            }
            double premiumMainPrice = ((Ad) usingAds.get("win")).getEcpm();

            double premiumBackPrice = ((Ad) backUpAds.get("win")).getEcpm()
                    * winPricePredictor;

            // The backup ecpm is scaled before comparing, and a tie goes to the backup. Example:
            // primary 2.0 against backup 2.5 × 0.7 = 1.75 means primary wins.
            usingAds = premiumMainPrice > premiumBackPrice ? primaryAds : backUpAds;

            // This is the losing ad. Its unscaled ecpm becomes price, which stays 0 when there is
            // no backup winner.
            Ad ad = (Ad) (premiumMainPrice > premiumBackPrice ? backUpAds.get("win") : primaryAds.get("win"));

            price = ad.getEcpm();

            if ("2".equals(ad.getInfo(AdKey.DEFAULT).priceType)) {
                BidReporter.reportOutbid(ad.getInfo(AdKey.DEFAULT).unitId, 0, (Ad) usingAds.get("win"));
            }
        }
        double maxPrice = ConfigManagerHolder.manager.getDouble(id);

        double ecpmGap = ((Ad) usingAds.get("win")).getEcpm();

        //竞价胜出且当前广告有价值
        if (!(maxPrice > 0 && ecpmGap <= maxPrice) && price != 0) {

            // The mark applies only when the winner came from another unit and id is not -1.
            if (id != -1 && ((Ad) usingAds.get("win"))
                    .getInfo(AdKey.DEFAULT).unitId != id) {
                ((Ad) usingAds.get("win")).getInfo(AdKey.DEFAULT).crossUnit = true;
                ((Ad) usingAds.get("win")).getInfo(AdKey.DEFAULT).crossUnitPrice = price;
                ((Ad) usingAds.get("win")).getInfo(AdKey.DEFAULT).crossUnitId = id;
            }
        }

        return usingAds;
    }

    public static void removeInvalidAds(long id) {
        try {
            ConcurrentHashMap<Long, List<Ad>> backupCache = AdCache.backupCache;
            if (backupCache.containsKey(id) && backupCache.get(id) != null && backupCache.get(id).size() > 0) {
                for (int i2 = backupCache.get(id).size() - 1; i2 >= 0; i2--) {
                    // Drops ads not flagged 1 by updateFlags as well as invalid ones. The loop
                    // walks backwards for index-safe removal.
                    if (1 != backupCache.get(id).get(i2).getInfo(AdKey.DEFAULT).showFlag
                            || !backupCache.get(id).get(i2).isValid()) {
                        backupCache.get(id).remove(i2);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static Ad getFirstValid(long id) {

        try {
            ConcurrentHashMap<Long, List<Ad>> primaryCache = AdCache.primaryCache;
            // Returns the head of the primary list without checking validity, or null when there
            // is none.
            if (primaryCache.containsKey(id) && primaryCache.get(id).size() > 0) {
                return primaryCache.get(id).get(0);
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    public static void onRewardWinAd(AdRequest curRequest, Map bestResult, final Ad.Callback callback) {
        Ad ad;
        ConcurrentHashMap<Long, List<Ad>> primaryCache;
        try {
            ad = (Ad) bestResult.get("win");

            Ad fail = (Ad) bestResult.get("loss");

            if ("2".equals(ad.getInfo(AdKey.DEFAULT).priceType)) {
                BidReporter.reportLoss(curRequest.id, fail);
            }

            curRequest.cacheTime = ad.getCacheTime();
            curRequest.priceType = ad.getInfo(AdKey.DEFAULT).priceType;
            curRequest.source = ad.getSource();
            curRequest.ecpm = ad.getEcpm();

            primaryCache = AdCache.primaryCache;

            // Type 4 units are not tracked.
            if (AdTypeUtil.getType(curRequest.id) != 4) {
                AdTracker.track(ad.getInfo(AdKey.DEFAULT));
            }

            // The callback runs before cleanup. If anything above throws, the error is reported
            // and the cache is left untouched.
            callback.onAdReady(ad);
        } catch (Exception e) {
            String msg = "onBackRewardWindAd" + e.getMessage();
            HashMap params = new HashMap<>();
            params.put(ReportKeys.key(1), msg);
            EventReporter.report("AD-WATERFALL-ERROR-FAILURE", params);
            return;
        }

        //回调后从缓存中清理该广告
        try {
            // Cleanup uses the winner's own unit id, which can differ from the request id for
            // cross-unit wins.
            long objectKey = ad.getInfo(AdKey.DEFAULT).unitId;
            if ("2".equals(ad.getInfo(AdKey.DEFAULT).priceType)) {
                removeInvalidAds(objectKey);
            } else {
                // Assumes the served primary ad is still at index 0.
                primaryCache.get(objectKey).remove(0);
            }
        } catch (Exception ignored) {
        }
    }
}
