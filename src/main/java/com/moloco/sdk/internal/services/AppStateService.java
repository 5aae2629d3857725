/*
 * Reports foreground and screen state, and awaitForeground is a Kotlin suspend call that takes a
 * timeout and resumes with a Boolean.
 */
package com.moloco.sdk.internal.services;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 应用状态服务。
public interface AppStateService {
  boolean isAppInForeground();

  boolean isScreenOn();

  @Nullable
  Object awaitForeground(long timeout, @NotNull Continuation<? super Boolean> continuation);
}
