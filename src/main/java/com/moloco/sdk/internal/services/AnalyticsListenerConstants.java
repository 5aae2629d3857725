/*
 * Holds one fixed string naming the analytics listener, for use wherever that listener is
 * identified.
 */
package com.moloco.sdk.internal.services;

import org.jetbrains.annotations.NotNull;

// 分析监听器名称常量。
public final class AnalyticsListenerConstants {
  @NotNull
  public static final String ANALYTICS_LISTENER_NAME = "SingleObserverBackgroundThenForegroundAnalyticsListener";
}
