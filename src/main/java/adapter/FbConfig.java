package adapter;

/** The "fb" settings of the last config response (FbConfigCallback): the ad limit and the flag. */
public final class FbConfig {
    public static int adLimit;
    public static boolean flag;

    private FbConfig() {}
}
