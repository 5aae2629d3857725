package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

/* Stands in for the renderer kit's linear (video) types (not in the tree) that the tree names. */

class LinearContent

interface LinearViewModel

class LinearEvent
