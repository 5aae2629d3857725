@file:JvmName("ScreenBodies")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView

/*
 * Stands in for the bodies of the renderer kit's composable screens (not in the tree), which the
 * Java stand-ins BannerScreen, ContentScreen, Panels and WebViewComposables call with the
 * composer the compiled lambdas pass: a banner (its slot's text on the background, clickable when
 * it has an action), a content list (title and items), a panel (a clickable box of its shape,
 * aligned in its box) and a web view shown through AndroidView.
 */

class ContentSlot(val text: String)

@Composable
fun BannerBody(text: String, modifier: Modifier, onClick: (() -> Any?)?, background: Long, content: Long) {
    Box(modifier.background(Color(background)).clickable(enabled = onClick != null) { onClick?.invoke() }) {
        BasicText(text, style = TextStyle(color = Color(content)))
    }
}

@Composable
fun ContentBody(title: String, items: List<*>, onClick: (() -> Any?)?, background: Long, content: Long) {
    Column(Modifier.background(Color(background)).clickable(enabled = onClick != null) { onClick?.invoke() }) {
        BasicText(title, style = TextStyle(color = Color(content)))
        items.forEach { BasicText(it.toString(), style = TextStyle(color = Color(content))) }
    }
}

@Composable
fun PanelBody(boxScope: BoxScope, alignment: Alignment, shape: Shape, onClick: (() -> Any?)?) {
    with(boxScope) {
        Box(Modifier.align(alignment).clip(shape).clickable(enabled = onClick != null) { onClick?.invoke() })
    }
}

@Composable
fun WebViewBody(webView: WebView, modifier: Modifier, color: Long) {
    AndroidView(factory = { webView }, modifier = modifier.background(Color(color)))
}
