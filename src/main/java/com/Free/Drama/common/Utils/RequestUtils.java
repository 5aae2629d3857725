package com.Free.Drama.common.Utils;

import com.Free.Drama.ba.record.base.SystemUtils;

/**
 * Before the common params are added: the device values are loaded once per process.
 */
public class RequestUtils {
    public static void prepare() {
        SystemUtils.init();
    }
}
