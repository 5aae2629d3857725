/*
 * Backs TimeService with the platform clocks: wall-clock milliseconds from
 * System.currentTimeMillis, which can jump if the clock is reset, and milliseconds since boot from
 * SystemClock.elapsedRealtime, which only increases. The class holds no state.
 */
package com.moloco.sdk.internal.services;

import android.os.SystemClock;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.ReplaceWith;

// TimeService 接口的默认实现类，使用系统时间和 SystemClock
@StabilityInferred(parameters = 1)
public final class TimeServiceImpl implements TimeService {
    public static final int STABILITY_FLAG = 0;

    @Override
    public long currentTime2() {
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    @kotlin.Deprecated(message = "Use currentTime() instead", replaceWith = @ReplaceWith(expression = "currentTime()", imports = {}))
    public long invoke() {
        return System.currentTimeMillis();
    }
}
