package playfilter;

import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;

/**
 * Dramas kept out of the recommendation lists.
 */
public class ExcludedPlays {
    private static final ArrayList<Entry> entries = new ArrayList<>();

    public static class Entry {
        public ShortPlay play;
    }

    /** A copy, so callers may iterate while the list changes. */
    public static synchronized ArrayList<Entry> getList() {
        return new ArrayList<>(entries);
    }
}
