/*
 * Holds one AdCache instance in the static cache field for callers to share.
 */
package adcache;

public abstract class AdCacheHolder {
    public static final AdCache cache = new AdCache();
}
