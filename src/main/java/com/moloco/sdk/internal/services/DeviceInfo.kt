package com.moloco.sdk.internal.services

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Device information object.
 */
@StabilityInferred(parameters = 1)
public data class DeviceInfo(
    public val manufacturer: String,
    public val model: String,
    public val hwVersion: String,
    public val isTablet: Boolean,
    public val os: String,
    public val osVersion: String,
    public val apiLevel: Int,
    public val language: String,
    public val mobileCarrier: String,
    public val screenDensity: Float,
    public val dbtMs: Long,
    public val hardware: String,
    public val brand: String,
)
