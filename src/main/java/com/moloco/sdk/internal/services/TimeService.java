/*
 * Supplies wall-clock time, boot-relative elapsed time, and a deprecated invoke for current time.
 */
package com.moloco.sdk.internal.services;

import kotlin.ReplaceWith;

// 时间服务，提供当前时间和经过的实时时间。
public interface TimeService {
    long currentTime2();

    long elapsedRealtime();

    @kotlin.Deprecated(message = "Use currentTime() instead", replaceWith = @ReplaceWith(expression = "currentTime()", imports = {}))
    long invoke();
}
