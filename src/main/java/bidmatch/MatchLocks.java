package bidmatch;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The settlement state of each slot as its callers name it: BidTask resets a slot when its bids go
 * out, which makes isLocked true until MatchOutcome settles that round and locks it, so each round
 * is settled once.
 */
public final class MatchLocks {
    private static final Set<Long> open = ConcurrentHashMap.newKeySet();

    private MatchLocks() {}

    public static boolean isLocked(long slotId) {
        return open.contains(slotId);
    }

    public static void lock(long slotId) {
        open.remove(slotId);
    }

    public static void reset(long slotId) {
        open.add(slotId);
    }
}
