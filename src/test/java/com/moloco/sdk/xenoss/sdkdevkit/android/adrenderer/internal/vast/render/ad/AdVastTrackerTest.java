/*
 * Builds a VAST document whose tracking URLs point at a local HTTP endpoint and reads it with a
 * pull parser into a map from event name to URLs and a list of media files. It then sorts the
 * files with the renderer's comparator and drives an AdVastTracker with the parsed URLs, reading
 * each request the endpoint receives from a queue. The server is created before and stopped after
 * each test, so the port changes from test to test. vast() must be called only after
 * startEndpoint, because it embeds base.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastComparatorsKt;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastTrackerKt;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.TrackingInfo;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.VastMediaFile;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A VAST document made here is read into media files and tracking URLs; the renderer's comparators
 * pick the media file and its AdVastTracker fires the start, progress and complete events, each
 * once, at a local endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class AdVastTrackerTest {

    private HttpServer server;
    private String base;
    /**
     * Request URI (path plus query) of each /track call. The server's handler thread adds to it
     * and the test thread takes from it; poll with a timeout lets the test wait for a request
     * without sleeping.
     */
    private final BlockingQueue<String> hits = new LinkedBlockingQueue<>();

    @Before
    public void startEndpoint() throws Exception {
        // Port 0 lets the OS choose a free port. The port actually bound is read back from the
        // address when base is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/track", exchange -> {
            hits.add(exchange.getRequestURI().toString());
            // A 204 with length -1 sends no body, and close() ends the exchange so the tracker's
            // request can complete.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/track";
    }

    @After
    public void stopEndpoint() {
        // stop(0) shuts the server down without waiting for exchanges still open.
        server.stop(0);
    }

    /**
     * The progress URL carries the [CONTENTPLAYHEAD] macro, which the tracker replaces when it
     * fires. Only the second media file has a bitrate, so the parser must accept its absence on
     * the first.
     */
    private String vast() {
        return "<VAST version=\"4.0\"><Ad id=\"1\"><InLine><Creatives><Creative><Linear>"
                + "<Duration>00:00:15</Duration>"
                + "<TrackingEvents>"
                + "<Tracking event=\"start\"><![CDATA[" + base + "/start]]></Tracking>"
                + "<Tracking event=\"progress\" offset=\"00:00:05\"><![CDATA[" + base + "/progress?t=[CONTENTPLAYHEAD]]]></Tracking>"
                + "<Tracking event=\"complete\"><![CDATA[" + base + "/complete]]></Tracking>"
                + "</TrackingEvents><MediaFiles>"
                + "<MediaFile width=\"320\" height=\"480\" type=\"video/mp4\"><![CDATA[https://cdn.example/small.mp4]]></MediaFile>"
                + "<MediaFile width=\"720\" height=\"1280\" bitrate=\"2048\" type=\"video/mp4\"><![CDATA[https://cdn.example/hd.mp4]]></MediaFile>"
                + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";
    }

    @Test
    public void parsedVastPicksItsMediaFileAndTracksEachEventOnce() throws Exception {
        Map<String, List<String>> tracking = new HashMap<>();
        List<VastMediaFile> files = new ArrayList<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(vast()));
        // Only start tags are acted on. nextText() consumes the element's text (the CDATA) and
        // leaves the parser on the end tag, so the loop's next() moves on past it.
        for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
            if (e != XmlPullParser.START_TAG) continue;
            if (parser.getName().equals("Tracking")) {
                String event = parser.getAttributeValue(null, "event");
                // computeIfAbsent groups several Tracking elements with the same event into one
                // list, in document order.
                tracking.computeIfAbsent(event, k -> new ArrayList<>()).add(parser.nextText().trim());
            } else if (parser.getName().equals("MediaFile")) {
                // A missing bitrate stays null and is passed as null. A missing width or height
                // makes parseInt throw NumberFormatException.
                String bitrate = parser.getAttributeValue(null, "bitrate");
                int width = Integer.parseInt(parser.getAttributeValue(null, "width"));
                int height = Integer.parseInt(parser.getAttributeValue(null, "height"));
                // The URL is read after the attributes because nextText() moves the parser off the
                // start tag, after which the attributes are no longer readable.
                files.add(new VastMediaFile(parser.nextText().trim(), width, height,
                        bitrate == null ? null : Integer.valueOf(bitrate), null, null));
            }
        }

        // With these arguments the comparator puts the 720x1280 file with bitrate 2048 ahead of
        // the 320x480 one, so hd.mp4 ends up first.
        files.sort(VastComparatorsKt.mediaFileComparator(3.75, 15000L, 1080, 1920));
        assertEquals("https://cdn.example/hd.mp4", files.get(0).getUrl());

        // The constructor takes start, complete, then progress, which is not the order the events
        // appear in the XML. A missing event would arrive as null from the map.
        AdVastTracker tracker = new AdVastTracker(tracking.get("start"), tracking.get("complete"),
                tracking.get("progress"), VastTrackerKt.createVastTracker());
        // The first flushStart sends the request and returns true. The second returns false and,
        // as the later empty poll shows, sends nothing.
        assertTrue(tracker.flushStart());
        assertEquals("/track/start", hits.poll(10, TimeUnit.SECONDS));
        assertFalse(tracker.flushStart());

        // A 5000 ms playhead fills the macro as 00:00:05.000, as the next assertion expects.
        tracker.trackProgress(new TrackingInfo(5000L, null));
        assertEquals("/track/progress?t=00:00:05.000", hits.poll(10, TimeUnit.SECONDS));

        // Complete is flushed twice, but only one request is expected.
        tracker.flushComplete();
        tracker.flushComplete();
        assertEquals("/track/complete", hits.poll(10, TimeUnit.SECONDS));
        // A null after 500 ms shows that no second complete, or any other stray request, reached
        // the endpoint.
        assertNull(hits.poll(500, TimeUnit.MILLISECONDS));
    }
}
