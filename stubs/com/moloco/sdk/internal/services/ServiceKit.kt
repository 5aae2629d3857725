package com.moloco.sdk.internal.services

/*
 * Stands in for the Moloco SDK core's services (not in the tree) that the ad factories and config
 * provider name: the custom user-event builder, link handler, app lifecycle tracker and SDK config.
 */

interface CustomUserEventBuilderService

fun interface ExternalLinkHandler {
    fun open(url: String): Boolean
}

interface AppLifecycleTrackerService

data class SdkConfig(val appKey: String, val endpoint: String?)
