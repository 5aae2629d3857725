/*
 * Holds one ConfigManager in the static manager field, which the cache and selector code use for
 * config lookups.
 */
package adcache;

public abstract class ConfigManagerHolder {
    public static final ConfigManager manager = new ConfigManager();
}
