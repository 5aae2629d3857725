package bidmatch;
import adcache.AdCache;
import adcache.ConfigManagerHolder;
import com.ads.core.CachedAd;

import java.util.HashMap;

/**
 * Handles the computation of the outcome for a match when a participant wins.
 * This class determines whether the submitted participant should be declared
 * the winner or whether some other participant takes precedence.
 */
public abstract class MatchOutcome {
    // Resolves the match outcome based on participants' statistics and lock status
    public static HashMap resolveOutcome(long matchId, CachedAd participant) {
        // Returns a map with "win" and sometimes "loss". Any exception below is swallowed and ends
        // in the fallback with "win" set to participant. processAt calls already made are not
        // undone.
        HashMap result = new HashMap();

        try {
            // When isLocked is false, nothing is processed and only the fallback entry is
            // returned.
            if (MatchLocks.isLocked(matchId)) {
                MatchLocks.lock(matchId);

                CachedAd acceptedParticipant = null;

                // The first registered participant outscores the submitted one
                if (participant != null &&
                    AdCache.backupCache.get(matchId).get(0) != null &&
                    AdCache.backupCache.get(matchId).get(0).getAdInfo(CachedAd.INFO_KEY).price > participant.getAdInfo(CachedAd.INFO_KEY).price) {

                    // "loss" is the submitted participant, or the second registered one if it
                    // scores higher.
                    acceptedParticipant = participant;

                    // Prefer the second participant as loser if it outscores the submitted one
                    if (AdCache.backupCache.get(matchId).size() >= 2 &&
                        acceptedParticipant.getAdInfo(CachedAd.INFO_KEY).price <
                        AdCache.backupCache.get(matchId).get(1).getAdInfo(CachedAd.INFO_KEY).price) {
                        acceptedParticipant = AdCache.backupCache.get(matchId).get(1);
                    }

                    if (AdCache.backupCache.get(matchId).get(0).getAdInfo(CachedAd.INFO_KEY) != null) {
                        // Starts at index 1 so the first participant is never processed against
                        // itself.
                        for (int i = 1; i < AdCache.backupCache.get(matchId).size(); i++) {
                            MatchProcessor.processAt(matchId, i, AdCache.backupCache.get(matchId).get(0));
                        }
                    }

                    // First-ranked participant declared as winner
                    AdCache.backupCache.get(matchId).get(0).getAdInfo(CachedAd.INFO_KEY).bidResult = "2";
                    result.put("win", AdCache.backupCache.get(matchId).get(0));
                    result.put("loss", acceptedParticipant);

                    return result;
                }

                // Reached when participant is null, or when it is not outscored by the first
                // participant.
                double predictedScore = ConfigManagerHolder.manager.getDouble(matchId);

                // Without a submitted participant, the first one wins if it beats the computed rate
                if (participant == null &&
                    AdCache.backupCache.get(matchId).get(0) != null &&
                    AdCache.backupCache.get(matchId).get(0).getAdInfo(CachedAd.INFO_KEY).price > predictedScore &&
                    predictedScore > 0) {

                    // participant is null here, so "loss" is stored as null.
                    acceptedParticipant = participant;

                    for (int i = 1; i < AdCache.backupCache.get(matchId).size(); i++) {
                        MatchProcessor.processAt(matchId, i, AdCache.backupCache.get(matchId).get(0));
                    }

                    AdCache.backupCache.get(matchId).get(0).getAdInfo(CachedAd.INFO_KEY).bidResult = "2";
                    result.put("win", AdCache.backupCache.get(matchId).get(0));
                    result.put("loss", acceptedParticipant);
                    return result;
                }

                // Default case: process all participants against the submitted one
                for (int i = 0; i < AdCache.backupCache.get(matchId).size(); i++) {
                    // Unlike the early-return branches, this loop includes index 0. A null
                    // participant is passed to every processAt as the winner. Afterwards, control
                    // falls through to the fallback.
                    MatchProcessor.processAt(matchId, i, participant);
                }
            }

        } catch (Exception ex) {
            // Explicitly ignore any exception
        }

        // Final fallback: current participant is treated as winner
        result.put("win", participant);
        return result;
    }
}
