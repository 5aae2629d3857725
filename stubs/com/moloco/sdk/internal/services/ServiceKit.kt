package com.moloco.sdk.internal.services

/*
 * Stands in for the Moloco SDK core's services (not in the tree) that the ad factories and config
 * provider name: the custom user-event builder, link handler, app lifecycle tracker and SDK config.
 */

interface CustomUserEventBuilderService

interface ExternalLinkHandler

interface AppLifecycleTrackerService

class SdkConfig
