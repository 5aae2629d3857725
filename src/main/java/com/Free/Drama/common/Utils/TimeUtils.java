package com.Free.Drama.common.Utils;

/**
 * The request time the common params and their signature carry, in whole seconds.
 */
public class TimeUtils {
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
