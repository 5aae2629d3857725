/*
 * Builds the screen info provider backed by the given context.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.content.Context

fun create(context: Context) : ScreenInfoProvider = ScreenInfoProviderImpl(context)
