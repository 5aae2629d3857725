package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import kotlinx.coroutines.CoroutineScope

/*
 * Stands in for the renderer kit's companion types (not in the tree): content, component, view
 * model, and a render session of a size in its scope.
 */

class CompanionContent

interface CompanionComponent

interface CompanionViewModel

interface CompanionRenderSession

class CompanionRenderSessionImpl(val size: Int, val scope: CoroutineScope) : CompanionRenderSession
