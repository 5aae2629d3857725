package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

/* Stands in for the renderer kit's DEC (end card) types (not in the tree) that the tree names. */

class DecContent

interface DecViewModel

class DecEvent
