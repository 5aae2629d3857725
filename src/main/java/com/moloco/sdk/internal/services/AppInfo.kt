package com.moloco.sdk.internal.services

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Wrapper around app name, package name and version name.
 *
 * @property applicationName application name.
 * @property packageName application package name.
 * @property version application version name.
 */
@StabilityInferred(parameters = 1)
public class AppInfo(
    public val applicationName: String,
    public val packageName: String,
    public val version: String
)
