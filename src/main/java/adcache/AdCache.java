/*
 * Keeps ad caches as static maps keyed by slot id, shared by every holder of the class, and starts
 * preloading through two loaders. schedule clamps the delay and posts a BidTask on the BidRunner's
 * handler for the chosen slot list. It then hands the same delay and the caller's list to the
 * WaterfallLoader.
 */
package adcache;

import com.ads.core.CachedAd;

import model.MintegralBid;

import adload.BidRunner;
import adload.BidTask;
import adload.WaterfallLoader;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理获取到的广告，主要是存储结构和方法调用，没有逻辑
 */
public final class AdCache {

    /**
     * key : 广告位id
     * value : 广告列表
     */
    public static final ConcurrentHashMap<Long, List<CachedAd>> primaryCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Long, List<CachedAd>> backupCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap pendingCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap loadedCache = new ConcurrentHashMap<>();
    /**
     * Mintegral bids per slot, waiting to be compared with the cached ads.
     */
    public static final ConcurrentHashMap<Long, List<MintegralBid>> mintegralBids = new ConcurrentHashMap<>();
    public final WaterfallLoader cacheManager = new WaterfallLoader();
    public final BidRunner handlerWrapper = new BidRunner();

    /**
     * 内部的起始请求
     *
     * @param delay   延迟的毫秒数
     * @param objects 请求参数list，为空时使用配置中的列表
     */
    public final void schedule(long delay, List objects) {
        // A negative delay is treated as an immediate post.
        if (delay < 0L) {
            delay = 0L;
        }
        BidRunner scheduler = handlerWrapper;
        List preloadList;
        if (objects != null && objects.size() != 0) {
            preloadList = objects;
        } else {
            // A null or empty caller list falls back to the config's default slot list; if that is
            // also empty, no BidTask is posted.
            preloadList = ConfigManagerHolder.manager.getDefaultList();
        }
        if (preloadList != null && preloadList.size() != 0) {
            scheduler.handler.postDelayed(new BidTask(scheduler, preloadList), delay);
        }
        // Runs whether or not a BidTask was posted, and receives the caller's original list, not
        // the fallback.
        cacheManager.loadDelayed(delay, objects);
    }
}
