package io.bidmachine;

import java.util.List;

/** Stands in for the BidMachine SDK core's native media asset types (the core is not in the tree). */
public enum MediaAssetType {
    Icon,
    Image,
    Video,
    All;

    /** Whether the list asks for every type: it holds All, or Icon, Image and Video. */
    public static boolean isAll(List<MediaAssetType> types) {
        return types.contains(All) || types.containsAll(java.util.Arrays.asList(Icon, Image, Video));
    }
}
