package com.Free.Drama.common.Utils;

/**
 * Shared constant values.
 */
public class AppConstants {
    public static final String EMPTY = "";
}
