/*
 * Posts JSON to a local HTTP endpoint through two transports: the client from
 * BestAttemptHttpRequestProviderKt.createTransport() and the one TransportProvider hands out. The
 * handler records each request as its Content-Type header followed by the body, so one string
 * checks both. A second test checks that an init status handed to notifyListener reaches the
 * listener once the main looper has run its queued work.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.moloco.sdk.internal.publisher.InitializationListenersKt;
import com.moloco.sdk.publisher.Initialization;
import com.moloco.sdk.publisher.MolocoInitStatus;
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
import java.util.concurrent.atomic.AtomicReference;

import io.ktor.http.ContentType;

/**
 * The best-attempt transport (persistent when the service locator gives one) and the
 * non-persistent one post their requests to a local endpoint; an init status is scheduled onto the
 * main thread for its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    private HttpServer server;
    private String url;
    /**
     * Filled on the server's thread and polled with a timeout by the test thread.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    @Before
    public void startEndpoint() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events", exchange -> {
            // The body is read in full inside try-with-resources, so the stream is closed before
            // the response is sent.
            try (InputStream in = exchange.getRequestBody()) {
                received.add(exchange.getRequestHeaders().getFirst("Content-Type") + " "
                        + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // 200 with length -1 sends no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
    }

    @After
    public void stopEndpoint() {
        server.stop(0);
    }

    @Test
    public void transportsPostTheirRequests() throws Exception {
        ContentType json = ContentType.Application.INSTANCE.getJson();
        BestAttemptHttpRequestClient bestAttempt = BestAttemptHttpRequestProviderKt.createTransport();
        bestAttempt.sendPost(url, "{\"e\":1}".getBytes(StandardCharsets.UTF_8), json, "r1");
        // The poll waits up to 10 s for the post to arrive. The string shows both the header sent
        // and the exact body bytes.
        assertEquals("application/json {\"e\":1}", received.poll(10, TimeUnit.SECONDS));

        // Repeated getTransport calls return the same instance.
        assertSame(TransportProvider.getTransport(), TransportProvider.getTransport());
        // This transport is given null as its last argument and still posts normally.
        TransportProvider.getTransport().sendPost(url, "{\"e\":2}".getBytes(StandardCharsets.UTF_8), json, null);
        assertEquals("application/json {\"e\":2}", received.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void initStatusReachesItsListenerOnTheMainThread() {
        AtomicReference<MolocoInitStatus> seen = new AtomicReference<>();
        MolocoInitStatus status = new MolocoInitStatus(Initialization.SUCCESS, "ok");
        InitializationListenersKt.notifyListener(seen::set, status);
        // idle() runs everything queued on the main looper, so the status is seen whether
        // notifyListener delivers it directly or posts it.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(status, seen.get());
    }
}
