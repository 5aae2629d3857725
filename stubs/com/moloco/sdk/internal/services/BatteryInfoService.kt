package com.moloco.sdk.internal.services

/**
 * Stands in for the Moloco SDK core's battery service interface (not in the tree): the members
 * BatteryInfoServiceImpl implements.
 */
internal interface BatteryInfoService {
    fun getBatteryStatus(): Int

    fun getBatteryScale(): Int

    fun isPowerSaveMode(): Boolean
}
