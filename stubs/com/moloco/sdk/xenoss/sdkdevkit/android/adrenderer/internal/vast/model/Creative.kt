package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

/*
 * Stands in for the renderer kit's parsed VAST companion creatives (not in the tree): the creative
 * kinds (StaticResource, HTMLResource/script, IFrameResource), the entry that holds one and the
 * group of one size, with the members VastComparators reads.
 */

enum class CreativeType {
    JS,
    HTML
}

class ResourceInfo(val type: CreativeType)

sealed class Creative {
    class Static(val url: String) : Creative()

    class Resource(val info: ResourceInfo, val content: String) : Creative()

    class IFrame(val url: String) : Creative()
}

class CreativeEntry(val creative: Creative)

class CreativeGroup(val width: Int?, val height: Int?, val creatives: List<Creative>)
