package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.TitleBannerStyle

/*
 * Stands in for the renderer kit's composables (not in the tree) that the sample lambdas call: an
 * icon button (the tinted icon on a clickable shape of its size) and a title banner (the app name,
 * clickable as the call to action).
 */

@Composable
fun GenericIconButton(
    painter: Painter,
    color: Color,
    shape: Shape,
    backgroundColor: Color,
    iconSize: DpSize,
    onButtonClick: () -> Unit,
) {
    Box(
        modifier = Modifier.size(iconSize).background(backgroundColor, shape).clickable(onClick = onButtonClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(painter = painter, contentDescription = null, colorFilter = ColorFilter.tint(color))
    }
}

@Composable
fun TitleBanner(appName: String, onCtaClick: () -> Unit, style: TitleBannerStyle) {
    Row(modifier = Modifier.clickable(onClick = onCtaClick), verticalAlignment = Alignment.CenterVertically) {
        BasicText(text = appName, style = TextStyle(fontSize = style.textSize.sp))
    }
}
