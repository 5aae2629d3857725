package com.Free.Drama.common.Utils;

/**
 * The country code sent with every request (cy, region) and read by the region dialogs; "" until
 * the region check sets it through update.
 */
public class RegionInfo {
    public static String country = "";

    /** Takes the country that the region check settled on. */
    public static void update() {
        country = IpRegionHelper.countryCode;
    }
}
