/*
 * Reads a named file from the app's bundled assets and returns its whole text, closing the stream
 * afterward.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context

internal class AssetLoaderImpl(private val context: Context) : ScriptEvaluator {

    override fun evaluateScript(fileName: String): String {
        return context.assets.open(fileName).bufferedReader().use { it.readText() }
    }
}
