/*
 * Static helpers over AdCache.primaryCache and AdCache.backupCache, each working on one slot's
 * list. They prune ads whose isValid is false, tell whether the backup list still holds a valid
 * ad, take the higher of the two lists' head prices, and set showFlag on backup ads from the
 * configured count. Most wrap their work in a catch that drops any exception, so a missing or
 * concurrently changed list leaves the result at its default.
 */
package adcache;

import model.AdRequest;

import com.ads.core.CachedAd;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 工具类，cache的一些常用方法
 */
public abstract class AdCacheUtil {

    /**
     * 移除请求map中无效的ad对象
     *
     * @param appAd 待请求的对象
     */
    public static void removeInvalid(AdRequest appAd) {
        try {
            ConcurrentHashMap<Long, List<CachedAd>> primaryCache = AdCache.primaryCache;
            if (primaryCache.size() > 0 && primaryCache.containsKey(appAd.slotId) && primaryCache.get(appAd.slotId) != null && primaryCache.get(appAd.slotId).size() > 0) {
                // Walking from the end lets remove(i) drop an entry without shifting any index
                // still to be visited.
                for (int i2 = primaryCache.get(appAd.slotId).size() - 1; i2 >= 0; i2--) {
                    if (!primaryCache.get(appAd.slotId).get(i2).isValid()) {
                        primaryCache.get(appAd.slotId).remove(i2);
                    }
                }
            }
            ConcurrentHashMap<Long, List<CachedAd>> backupCache = AdCache.backupCache;
            if (backupCache.size() > 0 && backupCache.containsKey(appAd.slotId) && backupCache.get(appAd.slotId) != null && backupCache.get(appAd.slotId).size() > 0) {
                for (int i3 = backupCache.get(appAd.slotId).size() - 1; i3 >= 0; i3--) {
                    if (!backupCache.get(appAd.slotId).get(i3).isValid()) {
                        backupCache.get(appAd.slotId).remove(i3);
                    }
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * 获取备用缓存中是否存在可用的ad，同时移除无效的ad
     *
     * @param objectId ad请求对象的id
     * @return 是否存在可用的ad
     */
    public static boolean hasValid(long objectId) {
        boolean b2 = false;
        ConcurrentHashMap<Long, List<CachedAd>> backupCache = AdCache.backupCache;
        // Unlike the other helpers this method has no catch, so an exception reaches the caller.
        if (backupCache.size() > 0 && backupCache.containsKey(objectId) && backupCache.get(objectId) != null && backupCache.get(objectId).size() > 0) {
            for (int i2 = backupCache.get(objectId).size() - 1; i2 >= 0; i2--) {
                if (backupCache.get(objectId).get(i2).isValid()) {
                    // The loop keeps going after a hit, so every invalid ad in the list is
                    // removed, not only those before the first valid one.
                    b2 = true;
                } else {
                    backupCache.get(objectId).remove(i2);
                }
            }
        }

        return b2;
    }

    /**
     * 主缓存中第一条有效ad和备用的第一条ad中价格的最大值
     *
     * @param objectId ad请求对象的id
     * @return Maximum
     */
    public static double maxPrice(long objectId) {
        double price = 0.0;
        try {
            ConcurrentHashMap<Long, List<CachedAd>> primaryCache = AdCache.primaryCache;
            if (primaryCache.size() > 0 && primaryCache.containsKey(objectId) && primaryCache.get(objectId) != null && primaryCache.get(objectId).size() > 0) {
                int i2 = 0;
                while (true) {
                    if (i2 >= primaryCache.get(objectId).size()) {
                        break;
                    }
                    // The index never advances: an invalid head is removed and the next ad takes
                    // its place, so the loop ends at the first valid ad or at an empty list.
                    if (primaryCache.get(objectId).get(i2).isValid()) {
                        price = primaryCache.get(objectId).get(i2).getAdInfo(CachedAd.INFO_KEY).ecpm;
                        break;
                    }

                    // 移除无效的ad后，下一条ad移到当前位置
                    primaryCache.get(objectId).remove(i2);
                }
            }
            ConcurrentHashMap<Long, List<CachedAd>> backupCache = AdCache.backupCache;
            if (backupCache.size() > 0 && backupCache.containsKey(objectId) && backupCache.get(objectId) != null && backupCache.get(objectId).size() > 0) {
                // The backup head is read without an isValid check.
                double price2 = backupCache.get(objectId).get(0).getAdInfo(CachedAd.INFO_KEY).ecpm;
                if (price2 > price) {
                    price = price2;
                }
            }
        } catch (Exception unused) {
        }
        // Stays 0.0 when neither list holds an ad to price.
        return price;
    }

    /**
     * 按配置的缓存数量标记备用缓存中的ad是否要展示
     *
     * @param unitId 请求ID
     */
    public static void updateFlags(long unitId) {
        try {
            ConfigManager manager = ConfigManagerHolder.manager;
            // bcs is the number of backup ads to show; it counts as 0 when no config is loaded.
            int realCache = manager.getConfig() != null ? manager.getConfig().bcs : 0;
            int totalCache = AdCache.backupCache.get(unitId).size();
            // A zero or negative count leaves every existing showFlag as it was.
            if (realCache <= 0) {
                return;
            }
            int i = 0;
            while (i < totalCache) {
                // For example, bcs 2 over a list of three ads gives flags 1, 1, 0; every ad after
                // the first bcs gets 0.
                if (i < realCache) {
                    AdCache.backupCache.get(unitId).get(i).getAdInfo(CachedAd.INFO_KEY).showFlag = 1;
                } else {
                    AdCache.backupCache.get(unitId).get(i).getAdInfo(CachedAd.INFO_KEY).showFlag = 0;
                }
                i++;
            }
        } catch (Exception ignored) {
        }
    }
}
