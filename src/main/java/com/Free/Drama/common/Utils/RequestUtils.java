package com.Free.Drama.common.Utils;

import android.text.TextUtils;

import com.Free.Drama.ba.record.base.SystemUtils;

/**
 * Before the common params are added: a country not yet set this run is taken from the one saved
 * by an earlier region check.
 */
public class RequestUtils {
    public static void prepare() {
        if (TextUtils.isEmpty(RegionInfo.country)) {
            RegionInfo.country = SystemUtils.getSavedCountry();
        }
    }
}
