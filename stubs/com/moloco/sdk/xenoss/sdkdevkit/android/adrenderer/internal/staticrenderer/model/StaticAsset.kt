package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model

/** Stands in for the renderer kit's static-ad asset (not in the tree). */
class StaticAsset
