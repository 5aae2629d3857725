/*
 * Holds one fixed composable that draws a TitleBanner with sample values, so the banner can be
 * shown without real ad data.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ImageSource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.TitleBannerStyle

/**
 * Composable lambda showing a [TitleBanner] with sample data.
 */
object DECLambda {
    /**
     * The click handler is an empty lambda kept by remember, so taps do nothing and recomposition
     * reuses the same instance.
     */
    val content: @Composable () -> Unit = {
        TitleBanner(
            appName = "Sample Game",
            onCtaClick = remember { {} },
            style =
                TitleBannerStyle(
                    12,
                    null,
                    ImageSource(
                        null,
                        "https://play-lh.googleusercontent.com/7M9FYlUnscfJQZqHE4Yz2HNEzESl3QOUEVAOD3YzC32HuMsbropV8h_tPpaNdRmqrA=w480-h960",
                        null,
                    ),
                    null,
                ),
        )
    }
}
