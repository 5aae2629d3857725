package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

/*
 * Stands in for the renderer kit's internal types (not in the tree) that the tree names: the ad web
 * view, link handling and URI resolution, and the plain
 * value types of DEC banners, timers and app icons.
 */

open class AdWebView(context: Context) : WebView(context)

interface AdRendererFactory

interface AdViewFactory

fun interface ExternalLinkHandler {
    fun open(url: String): Boolean
}

fun interface UriChecker {
    fun canHandleUri(uri: String): Boolean
}

object UriResolver {
    /** True when some activity on the device takes a VIEW of the URI. */
    fun canResolve(context: Context, uri: String): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)).resolveActivity(context.packageManager) != null
}

class Dec

class IconBorder

class ImageSource(val width: Int?, val url: String, val height: Int?)

class TitleBannerStyle(val textSize: Int, val textColor: Long?, val icon: ImageSource, val backgroundColor: Long?)

class RendererSettings

class TimerState
