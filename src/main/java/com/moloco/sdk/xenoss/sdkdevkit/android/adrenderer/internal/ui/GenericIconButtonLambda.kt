/*
 * Holds one fixed composable that draws a GenericIconButton with the skip-next drawable, white on
 * a blue rectangle, 40 by 40 dp, with no click behavior.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.moloco.sdk.R

/**
 * Composable lambda showing a skip icon [GenericIconButton] centered in a [Box].
 */
object GenericIconButtonLambda {
    /**
     * With a bare Modifier the Box takes its content's size, so the centering shows only when a
     * parent forces a larger minimum size.
     */
    val content: @Composable () -> Unit = {
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            // An empty remembered click handler makes taps do nothing and stays the same instance
            // across recompositions.
            GenericIconButton(
                painter = painterResource(R.drawable.ic_round_skip_next_24),
                color = Color.White,
                shape = RectangleShape,
                backgroundColor = Color.Blue,
                iconSize = DpSize(40.dp, 40.dp),
                onButtonClick = remember { {} },
            )
        }
    }
}
