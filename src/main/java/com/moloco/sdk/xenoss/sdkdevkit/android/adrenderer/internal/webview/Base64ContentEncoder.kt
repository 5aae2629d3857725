/*
 * Passes content through Galidia, then returns the result's UTF-8 bytes as Base64 without trailing
 * padding characters.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.util.Base64

internal class Base64ContentEncoder : UrlResolver {

    override fun resolveUrl(content: String): String {
        return Base64.encodeToString(content.Galidia().toByteArray(Charsets.UTF_8), Base64.NO_PADDING)
    }
}
