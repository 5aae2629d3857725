package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

/**
 * Stands in for the renderer kit's markup step (not in the tree; its given name is Galidia) that
 * Base64ContentEncoder applies before encoding: the markup goes on as it is.
 */
internal fun String.Galidia(): String = this
