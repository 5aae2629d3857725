package com.moloco.sdk.internal.services

/**
 * Stands in for the Moloco SDK core's ringer-mode enum (not in the tree): the three modes that
 * AudioServiceImpl reports through DeviceStateService.getThermalState().
 */
enum class RingerMode {
    SILENT,
    VIBRATE,
    NORMAL
}
