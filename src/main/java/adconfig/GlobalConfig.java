package adconfig;

/**
 * Values the config parse writes for the whole SDK.
 */
public abstract class GlobalConfig {
    public static String unionId;
}
