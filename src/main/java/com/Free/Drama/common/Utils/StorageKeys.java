/*
 * String constants used as storage keys. REPORT_FILE_NAME_FORMAT has one %s slot, so formatting it
 * with "a_" gives "a_log_report.dat".
 */
package com.Free.Drama.common.Utils;

public class StorageKeys {
    public static final String KEY_COUNTRY_VALUE = "key_country_value";
    public static final String KEY_DEVICE_ID = "key_devis_id";
    public static final String KEY_GOOGLE_ID = "key_google_id";
    public static final String KEY_IP_VALUE = "key_ip_value";
    public static final String REPORT_DATA_KEY = "d_report_data";
    public static final String REPORT_FILE_NAME_FORMAT = "%slog_report.dat";
}
