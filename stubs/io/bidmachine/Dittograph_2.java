package io.bidmachine;

import android.content.Context;

/**
 * Stands in for the BidMachine SDK core's settings singleton (mangled Dittograph_2; the core is not
 * in the tree): the SDK-wide privacy values (Plaisance) and the app's first-launch time
 * (Spermatophyte), stored in the SDK's preferences on the first call.
 */
final class Dittograph_2 {
    private static final Dittograph_2 INSTANCE = new Dittograph_2();
    private static final String FIRST_LAUNCH_TIME = "first_launch_time";

    private final Likers_2 privacy = new Likers_2();

    static Dittograph_2 Freakpot() {
        return INSTANCE;
    }

    Likers_2 Plaisance() {
        return privacy;
    }

    synchronized long Spermatophyte(Context context) {
        String stored = Quanorel_2.Freakpot(context, FIRST_LAUNCH_TIME);
        if (stored != null) {
            return Long.parseLong(stored);
        }
        long now = System.currentTimeMillis();
        Quanorel_2.Desalted(context, FIRST_LAUNCH_TIME, String.valueOf(now));
        return now;
    }
}
