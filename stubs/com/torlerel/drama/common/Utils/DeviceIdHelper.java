// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/torlerel/drama/common/Utils/DeviceIdHelper
// (start issue) as the withdraw page calls it before a cash extract: the device-id query, dropped in this build.
package com.torlerel.drama.common.Utils;

import android.content.Context;

public final class DeviceIdHelper {
    public static void queryDeviceIds(Context context, String channel, String deviceId, String ipCountry) {
    }
}
