package com.Free.Drama.ba.record.base;

import android.app.Activity;

import com.Free.Drama.common.Utils.IpRegionHelper;

/**
 * The consent step of the region check before the attribution request. Google's consent SDK is not
 * in the build; the first-run consent dialog is DialogHelper.showPrivacyAgreeDialog, which the splash shows
 * from the region result (is_ump). So nothing is asked here and the check goes straight on to next,
 * which reaches the listener.
 */
public class ConsentHelper {

    public static void request(Activity activity, IpRegionHelper.IpResultListener listener, boolean forbidPai, Runnable next) {
        next.run();
    }
}
