/*
 * Holds a fixed name string and an integer type code for the audio service.
 */
package com.moloco.sdk.internal.services;

import org.jetbrains.annotations.NotNull;

// 音频服务相关常量。
public final class AudioServiceConstants {
  @NotNull
  public static final String SERVICE_NAME = "AudioService";
  public static final int SERVICE_TYPE = 3;
}
