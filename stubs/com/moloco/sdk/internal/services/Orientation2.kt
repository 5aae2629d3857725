package com.moloco.sdk.internal.services

/**
 * Stands in for the Moloco SDK core's screen-orientation enum (not in the tree), under the name
 * ScreenInfoService.displayInfo() gives it.
 */
enum class Orientation2 {
    PORTRAIT,
    LANDSCAPE,
    UNKNOWN
}
