package Zenvirio;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The slots whose bids MatchOutcome has settled: each slot's round is settled once. */
public final class MatchLocks {
    private static final Set<Long> locked = ConcurrentHashMap.newKeySet();

    private MatchLocks() {}

    public static boolean isLocked(long slotId) {
        return locked.contains(slotId);
    }

    public static void lock(long slotId) {
        locked.add(slotId);
    }
}
