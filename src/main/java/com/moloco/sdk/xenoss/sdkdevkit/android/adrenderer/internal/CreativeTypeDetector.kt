/*
 * Classifies ad markup into VAST, MRAID or STATIC using case-insensitive substring checks.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CreativeType

internal object CreativeTypeDetector {
    fun isVast(adm: String) = adm.contains("<VAST", ignoreCase = true)
    fun isMraid(adm: String) = adm.contains("mraid.js", ignoreCase = true)

    /**
     * Order matters: markup containing both "<VAST" and "mraid.js" is VAST, and markup with
     * neither is STATIC.
     */
    fun creativeType(adm: String): CreativeType = when {
        isVast(adm) -> CreativeType.VAST
        isMraid(adm) -> CreativeType.MRAID
        else -> CreativeType.STATIC
    }
}
