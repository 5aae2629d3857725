/*
 * Checks the comparators that rank VAST media files and companion creatives for a 1080x1920
 * screen. countFileWins scores two media files point by point and returns how many points each
 * file wins. mediaFileComparator and MediaFileComparator use those scores as a sort order for a
 * list. Companion groups are ranked by how their size fits the screen, and single creatives by
 * kind.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Creative;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.CreativeGroup;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.CreativeType;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.ResourceInfo;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastMediaFile;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/** The VAST comparators pick the media file and the companion that fit a 1080x1920 screen. */
public class VastComparatorsTest {

    /**
     * The arguments are name, width, height, bitrate, and the minimum and maximum bitrate used by
     * the ranged file below; null means not given.
     */
    private static final VastMediaFile FULL = new VastMediaFile("full.mp4", 1080, 1920, 1024, null, null);
    private static final VastMediaFile HD = new VastMediaFile("hd.mp4", 720, 1280, 2048, null, null);
    /**
     * SMALL has no bitrate.
     */
    private static final VastMediaFile SMALL = new VastMediaFile("small.mp4", 320, 480, null, null, null);

    @Test
    public void mediaFilesAreRankedByAreaAspectAndBitrate() {
        // At 15 s, 2048 kbps scores (2048 / 8192) * 15 = 3.75, the target.
        Pair<Integer, Integer> fullVsHd = VastComparatorsKt.countFileWins(FULL, HD, 3.75, 15000L, 1080, 1920);
        // Two wins each means a tie between FULL and HD.
        assertEquals(new Pair<>(2, 2), fullVsHd);
        Pair<Integer, Integer> hdVsSmall = VastComparatorsKt.countFileWins(HD, SMALL, 3.75, 15000L, 1080, 1920);
        // HD takes three points from SMALL and loses none.
        assertEquals(new Pair<>(3, 0), hdVsSmall);
        // A 2000-2100 kbps file scores by its mean, 2050 kbps, close to the target; 500 kbps is far below.
        VastMediaFile ranged = new VastMediaFile("ranged.mp4", null, null, null, 2000, 2100);
        VastMediaFile low = new VastMediaFile("low.mp4", null, null, 500, null, null);
        // Neither file has a size, so the single point decided is bitrate, and ranged takes it.
        assertEquals(new Pair<>(1, 0), VastComparatorsKt.countFileWins(ranged, low, 3.75, 15000L, 1080, 1920));

        List<VastMediaFile> files = new ArrayList<>(Arrays.asList(SMALL, HD, FULL));
        files.sort(VastComparatorsKt.mediaFileComparator(3.75, 15000L, 1080, 1920));
        // FULL and HD tie, and List.sort is stable, so they keep their input order with HD first.
        // Both beat SMALL.
        assertEquals(Arrays.asList(HD, FULL, SMALL), files);

        // Without a duration the bitrate point goes to no one: the full-screen file wins outright.
        files.sort(new MediaFileComparator(3.75, null, 1080, 1920));
        assertEquals(Arrays.asList(FULL, HD, SMALL), files);
    }

    @Test
    public void companionsAreRankedBySizeAndKind() {
        Creative staticImage = new Creative.Static("banner.png");
        Creative script = new Creative.Resource(new ResourceInfo(CreativeType.JS), "<script></script>");
        Creative html = new Creative.Resource(new ResourceInfo(CreativeType.HTML), "<div></div>");
        Creative iframe = new Creative.IFrame("https://c/frame");

        // A 320x50 banner and a 1080x1920 end card. The end card matches the screen exactly and is
        // expected to sort first.
        CreativeGroup banner = new CreativeGroup(320, 50, Collections.singletonList(staticImage));
        CreativeGroup endCard = new CreativeGroup(1080, 1920, Arrays.asList(html, staticImage));
        List<CreativeGroup> groups = new ArrayList<>(Arrays.asList(banner, endCard));
        groups.sort(VastComparatorsKt.creativeGroupComparator(1080, 1920));
        assertSame(endCard, groups.get(0));

        // The input is shuffled, so the result shows the kind order itself: static, JS resource,
        // HTML resource, iframe.
        List<Creative> kinds = new ArrayList<>(Arrays.asList(iframe, html, staticImage, script));
        kinds.sort(VastComparatorsKt.defaultCreativeKindOrder());
        assertEquals(Arrays.asList(staticImage, script, html, iframe), kinds);
    }
}
