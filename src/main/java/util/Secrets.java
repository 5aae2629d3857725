package util;

import common.ReportKeys;

/**
 * The config request's report-key fragments (common.ReportKeys) and its encryption key, the
 * setting freedrama.aes.key that the backend shares.
 */
public final class Secrets {
    public static final String[] parts = ReportKeys.PARTS;

    private Secrets() {
    }

    public static String getKey() {
        return System.getProperty("freedrama.aes.key", "freedrama");
    }
}
