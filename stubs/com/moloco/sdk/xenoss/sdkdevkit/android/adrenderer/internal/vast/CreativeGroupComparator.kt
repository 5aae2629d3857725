package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.CreativeGroup

/**
 * Stands in for the renderer kit's companion-group comparator (not in the tree), which
 * creativeGroupComparator hands out: like MediaFileComparator, the group winning more of
 * compareGroups' points sorts first.
 */
internal class CreativeGroupComparator(
    private val screenWidth: Int?,
    private val screenHeight: Int?,
) : Comparator<CreativeGroup> {
    override fun compare(l: CreativeGroup, r: CreativeGroup): Int {
        val (lCount, rCount) = compareGroups(l, r, screenWidth, screenHeight)
        return rCount.compareTo(lCount)
    }
}
