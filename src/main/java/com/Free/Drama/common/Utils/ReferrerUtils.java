package com.Free.Drama.common.Utils;

/**
 * The install-referrer switch and the answer of a referrer read (AdjustHelper.fetchInstallReferrer):
 * whether it went through Adjust and whether a referrer was read.
 */
public class ReferrerUtils {
    public static boolean enabled = true;

    public interface Callback {
        void onResult(boolean isAdjust, boolean success);
    }
}
