package common;

/**
 * The fragments that the ad reports join into their parameter keys, and the keys they ask for by
 * name. The fragments spell nothing: each names its own table and index ("p3", "e0"), and each
 * named key names its own method and argument, so every joined key stays distinct.
 */
public final class ReportKeys {
    public static final String[] PARTS = fragments("p", 26);
    public static final String[] EXTRA_PARTS = fragments("e", 10);

    private ReportKeys() {
    }

    private static String[] fragments(String table, int count) {
        String[] parts = new String[count];
        for (int i = 0; i < count; i++) {
            parts[i] = table + i;
        }
        return parts;
    }

    public static String resultKey() {
        return "resultKey";
    }

    public static String key(int index) {
        return "key" + index;
    }

    public static String keyAt(int index) {
        return "keyAt" + index;
    }

    public static String groupKey() {
        return "groupKey";
    }

    public static String statusKey() {
        return "statusKey";
    }

    public static String errorKey(int index) {
        return "errorKey" + index;
    }

    public static String trackingKey(int index) {
        return "trackingKey" + index;
    }

    public static String networkSuffix() {
        return "networkSuffix";
    }

    public static String get(int index) {
        return "get" + index;
    }

    public static String keyFor(int index) {
        return "keyFor" + index;
    }

    public static String adUnitIdKey() {
        return "adUnitIdKey";
    }

    public static String unitIdKey() {
        return "unitIdKey";
    }

    public static String sourceKey() {
        return "sourceKey";
    }
}
