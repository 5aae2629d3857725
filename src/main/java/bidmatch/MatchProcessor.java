package bidmatch;
import adcache.AdCache;
import com.ads.core.CachedAd;


/**
 * Dispatches match handling logic to mode-specific processors based on
 * the participant's defined game mode.
 */
public abstract class MatchProcessor {

    // Route match processing to appropriate mode-specific handler
    public static void process(long matchId, CachedAd winner) {
        // Exceptions are swallowed, so an unknown match or a failing handler goes unnoticed. The
        // state reset below stays in effect even if the handler throws.
        try {
            // The first participant's state is set to 0 before dispatch, and processAt only acts
            // on participants whose state is 0.
            AdCache.backupCache.get(matchId).get(0).getAdInfo(CachedAd.INFO_KEY).status = 0;

            // Dispatch to the corresponding handler based on game mode
            if ("bigo".equals(AdCache.backupCache.get(matchId).get(0).getAdInfo(CachedAd.INFO_KEY).source)) {
                adnetworks.BigoBidding.notifyWin(matchId, AdCache.backupCache.get(matchId).get(0), winner);

            } else if ("pgl".equals(AdCache.backupCache.get(matchId).get(0).getAdInfo(CachedAd.INFO_KEY).source)) {
                adapter.PangleBidding.notifyWin(matchId, AdCache.backupCache.get(matchId).get(0), winner);

            } else if ("mtg".equals(AdCache.backupCache.get(matchId).get(0).getAdInfo(CachedAd.INFO_KEY).source)) {
                adapter.MintegralBidding.notifyWin(matchId, AdCache.backupCache.get(matchId).get(0), winner);

            } else if ("kw".equals(AdCache.backupCache.get(matchId).get(0).getAdInfo(CachedAd.INFO_KEY).source)) {
                adnetworks.KwaiSdkHelper.reportBidWin(matchId, AdCache.backupCache.get(matchId).get(0), winner);
            }

        } catch (Exception ex) {
            // Explicitly ignore any exception
        }
    }

    // Process match results for a specific participant based on match state and game mode
    public static void processAt(long matchId, int idx, CachedAd winner) {
        // The argument order differs from process: handlers receive winner first, then the
        // participant at idx. Participants with a nonzero state are skipped silently, and so is
        // any exception.
        try {
            if (AdCache.backupCache.get(matchId).get(idx).getAdInfo(CachedAd.INFO_KEY).status == 0) {

                // Select and invoke mode-specific processing logic
                if ("bigo".equals(AdCache.backupCache.get(matchId).get(idx).getAdInfo(CachedAd.INFO_KEY).source)) {
                    adnetworks.BigoBidding.notifyLoss(matchId, winner, AdCache.backupCache.get(matchId).get(idx));

                } else if ("pgl".equals(AdCache.backupCache.get(matchId).get(idx).getAdInfo(CachedAd.INFO_KEY).source)) {
                    adapter.PangleBidding.notifyLoss(matchId, winner, AdCache.backupCache.get(matchId).get(idx));

                } else if ("mtg".equals(AdCache.backupCache.get(matchId).get(idx).getAdInfo(CachedAd.INFO_KEY).source)) {
                    adapter.MintegralBidding.notifyLoss(matchId, winner, AdCache.backupCache.get(matchId).get(idx));

                } else if ("kw".equals(AdCache.backupCache.get(matchId).get(idx).getAdInfo(CachedAd.INFO_KEY).source)) {
                    adnetworks.KwaiSdkHelper.reportBidLoss(matchId, AdCache.backupCache.get(matchId).get(idx), winner);
                }
            }

        } catch (Exception ex) {
            // Explicitly ignore any exception
        }
    }
}
