package util;

import common.ReportKeys;

/** The report-key fragments and the named result key as the adapters ask for them (common.ReportKeys). */
public final class Keys {
    public static final String[] parts = ReportKeys.PARTS;

    private Keys() {
    }

    public static String resultKey() {
        return ReportKeys.resultKey();
    }
}
