package Zenvirio;

import Ralbetec.BigoHandler;
import Ralbetec.KwHandler;
import Ralbetec.MtgHandler;
import Ralbetec.PglHandler;
import Ralbetec.StatsKeys;

/**
 * Dispatches match handling logic to mode-specific processors based on
 * the participant's defined game mode.
 */
public abstract class MatchProcessor {

    // Route match processing to appropriate mode-specific handler
    public static void process(long matchId, com.meltanex.transequatorially.Participant winner) {
        // Exceptions are swallowed, so an unknown match or a failing handler goes unnoticed. The
        // state reset below stays in effect even if the handler throws.
        try {
            // The first participant's state is set to 0 before dispatch, and processAt only acts
            // on participants whose state is 0.
            MatchRegistry.participantsByMatch.get(matchId).get(0).getStats(StatsKeys.STATS).state = 0;

            // Dispatch to the corresponding handler based on game mode
            if ("bigo".equals(MatchRegistry.participantsByMatch.get(matchId).get(0).getStats(StatsKeys.STATS).mode)) {
                BigoHandler.process(matchId, MatchRegistry.participantsByMatch.get(matchId).get(0), winner);

            } else if ("pgl".equals(MatchRegistry.participantsByMatch.get(matchId).get(0).getStats(StatsKeys.STATS).mode)) {
                PglHandler.process(matchId, MatchRegistry.participantsByMatch.get(matchId).get(0), winner);

            } else if ("mtg".equals(MatchRegistry.participantsByMatch.get(matchId).get(0).getStats(StatsKeys.STATS).mode)) {
                MtgHandler.process(matchId, MatchRegistry.participantsByMatch.get(matchId).get(0), winner);

            } else if ("kw".equals(MatchRegistry.participantsByMatch.get(matchId).get(0).getStats(StatsKeys.STATS).mode)) {
                KwHandler.process(matchId, MatchRegistry.participantsByMatch.get(matchId).get(0), winner);
            }

        } catch (Exception ex) {
            // Explicitly ignore any exception
        }
    }

    // Process match results for a specific participant based on match state and game mode
    public static void processAt(long matchId, int idx, com.meltanex.transequatorially.Participant winner) {
        // The argument order differs from process: handlers receive winner first, then the
        // participant at idx. Participants with a nonzero state are skipped silently, and so is
        // any exception.
        try {
            if (MatchRegistry.participantsByMatch.get(matchId).get(idx).getStats(StatsKeys.STATS).state == 0) {

                // Select and invoke mode-specific processing logic
                if ("bigo".equals(MatchRegistry.participantsByMatch.get(matchId).get(idx).getStats(StatsKeys.STATS).mode)) {
                    BigoHandler.processAt(matchId, winner, MatchRegistry.participantsByMatch.get(matchId).get(idx));

                } else if ("pgl".equals(MatchRegistry.participantsByMatch.get(matchId).get(idx).getStats(StatsKeys.STATS).mode)) {
                    PglHandler.processAt(matchId, winner, MatchRegistry.participantsByMatch.get(matchId).get(idx));

                } else if ("mtg".equals(MatchRegistry.participantsByMatch.get(matchId).get(idx).getStats(StatsKeys.STATS).mode)) {
                    MtgHandler.processAt(matchId, winner, MatchRegistry.participantsByMatch.get(matchId).get(idx));

                } else if ("kw".equals(MatchRegistry.participantsByMatch.get(matchId).get(idx).getStats(StatsKeys.STATS).mode)) {
                    KwHandler.processAt(matchId, winner, MatchRegistry.participantsByMatch.get(matchId).get(idx));
                }
            }

        } catch (Exception ex) {
            // Explicitly ignore any exception
        }
    }
}
