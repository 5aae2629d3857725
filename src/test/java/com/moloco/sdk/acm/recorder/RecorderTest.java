/*
 * Checks that the metric recorders add their tags and that each recorded event or timer is posted
 * to the endpoint ApiProvider was set up with. Before each test, a loopback HTTP server on a free
 * port queues the method and body of every request to /acm/metrics. The test waits on that queue
 * after each record call, so each call is expected to produce one post, in order. The final size
 * check shows no extra post was sent.
 */
package com.moloco.sdk.acm.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.moloco.sdk.acm.Event;
import com.moloco.sdk.acm.Metric;
import com.moloco.sdk.acm.http.ApiProvider;
import com.moloco.sdk.acm.http.HttpClientProviderKt;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The acm recorders tag what they record and the metrics go out to the endpoint ApiProvider was set
 * up with. ApiProvider takes its first setup only, so one test method holds the whole run.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {

    private HttpServer server;
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    @Before
    public void startEndpoint() throws Exception {
        // Port 0 lets the system pick a free port; the chosen port is read back to build the
        // endpoint URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/acm/metrics", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // The whole body is read before the response is sent, and it is stored behind the
                // method so assertions can check both.
                received.add(exchange.getRequestMethod() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // A length of -1 sends a response with no body, and close ends the exchange so the
            // client's request completes.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        ApiProvider.INSTANCE.setup(HttpClientProviderKt.client(), "http://127.0.0.1:" + server.getAddress().getPort() + "/acm/metrics");
    }

    @After
    public void stopEndpoint() {
        // stop(0) shuts the server down without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void recordersTagAndPostEvents() throws Exception {
        Recorder recorder = Recorder.Companion.forMediation("max");
        recorder.recordEvent(new Event("sdk_init", java.util.Collections.singletonMap("result", "ok")));

        // The post may arrive after recordEvent returns, so poll waits up to 10 seconds. A null
        // result means nothing arrived.
        String body = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no post reached the endpoint", body);
        assertTrue(body, body.startsWith("POST {\"counts\":[{\"name\":\"sdk_init\""));
        // The event's own tag comes first, followed by the mediator tag added by the forMediation
        // recorder.
        assertTrue(body, body.contains("\"tags\":[\"result:ok\",\"mediator:max\"]"));

        Metric metric = recorder.createMetric("load_time");
        recorder.recordMetric(metric);
        body = received.poll(10, TimeUnit.SECONDS);
        assertNotNull(body);
        // A timer carries only the mediator tag plus an elapsed time, and the elapsed value is not
        // checked.
        assertTrue(body, body.contains("\"timers\":[{\"name\":\"load_time\",\"tags\":[\"mediator:max\"],\"elapsedMillis\":"));

        // A recorder without a mediator leaves the event as it is.
        Recorder.Companion.create().recordEvent(new Event("bid_token", java.util.Collections.emptyMap()));
        body = received.poll(10, TimeUnit.SECONDS);
        assertNotNull(body);
        assertTrue(body, body.contains("{\"name\":\"bid_token\",\"tags\":[],\"count\":1}"));
        // Three record calls must have produced exactly three posts.
        assertEquals(0, received.size());
    }
}
