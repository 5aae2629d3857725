package manager;

import adcache.AdCache;

import com.ads.core.CachedAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The show candidates of one slot: the cached ad given against the slot's bid ads.
 */
public abstract class AdParams {

    /**
     * Returns "win" and, when a bid ad beats the given ad, "loss". The first bid ad wins when its
     * price is above the given ad's (or there is no given ad); the loser is the given ad, or the
     * second bid ad when that one is priced higher. Otherwise the given ad wins alone.
     */
    public static Map<String, Object> build(long slotId, CachedAd ad) {
        HashMap<String, Object> result = new HashMap<>();
        try {
            List<CachedAd> bids = AdCache.backupCache.get(slotId);
            if (bids != null && bids.size() > 0 && bids.get(0) != null
                    && (ad == null || bids.get(0).getPrice() > ad.getPrice())) {
                CachedAd loss = ad;
                if (bids.size() >= 2 && (loss == null || loss.getPrice() < bids.get(1).getPrice())) {
                    loss = bids.get(1);
                }
                result.put("win", bids.get(0));
                result.put("loss", loss);
                return result;
            }
        } catch (Exception ignored) {
        }
        result.put("win", ad);
        return result;
    }
}
