package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.content.Context
import com.moloco.sdk.common_adapter_internal.AdapterStopwatch

/**
 * Stands in for the renderer kit's stopwatch provider (not in the tree): each call of the returned
 * function starts a new stopwatch.
 */
fun stopwatchProvider(context: Context): () -> AdapterStopwatch = { AdapterStopwatch() }
