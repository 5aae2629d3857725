package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Stands in for the Moloco SDK's native-ad composables (not in the tree): the box content of a
 * native ad, a clickable layer over the whole box while the ad shows.
 */
object NativeAdComposables {
    object Factory {
        @JvmStatic
        val boxContent: @Composable BoxScope.(Boolean, () -> Unit) -> Unit = { visible, onClick ->
            if (visible) Box(Modifier.matchParentSize().clickable(onClick = onClick))
        }
    }
}
