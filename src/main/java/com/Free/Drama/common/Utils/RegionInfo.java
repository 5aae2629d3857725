package com.Free.Drama.common.Utils;

/**
 * The country code sent with every request (cy, region); "" until the region check sets it.
 */
public class RegionInfo {
    public static String country = "";
}
