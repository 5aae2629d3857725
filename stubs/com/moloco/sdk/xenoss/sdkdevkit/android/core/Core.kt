package com.moloco.sdk.xenoss.sdkdevkit.android.core

/**
 * Stands in for the renderer kit's core (not in the tree): one shared instance (no member is
 * called).
 */
class Core internal constructor()

private val core by lazy { Core() }

fun defaultCore(): Core = core
