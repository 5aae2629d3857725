package com.Free.Drama.giutil;

import com.Free.Drama.ba.record.base.SystemUtils;

/**
 * The device-environment part of the risk check: USB debugging or developer options on, or a
 * rooted device.
 */
public class RiskCheck {
    public static boolean isRisky() {
        return SystemUtils.isAdbEnabled() || SystemUtils.isDevelopmentSettingsEnabled() || SystemUtils.checkRoot();
    }
}
