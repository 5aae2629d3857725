/*
 * In one pass, checks that markup with an mraid.js script is detected as MRAID and that its
 * Base64ContentEncoder output, placed in a StateHolder, is loaded into a BaseWebView by
 * WebViewInitializer. It then checks that the frame-layout wrapper adopts that view and loses it
 * again on destroy. Robolectric's ShadowWebView records the last loadData call, and the test
 * decodes that record to compare it with the original markup.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CreativeType;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.BaseWebView;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.CreativeTypeDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * MRAID markup is told apart, encoded by the renderer's Base64 encoder and loaded into its web view
 * when the web-view initializer builds the view; the view then goes into a frame layout.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewInitializerTest {

    @Test
    public void mraidMarkupIsLoadedIntoTheWebView() {
        Context context = RuntimeEnvironment.getApplication();
        String markup = "<html><head><script src=\"mraid.js\"></script></head><body>ad</body></html>";
        assertEquals(CreativeType.MRAID, CreativeTypeDetector.INSTANCE.creativeType(markup));

        String encoded = new Base64ContentEncoder().resolveUrl(markup);
        BaseWebView webView = new BaseWebView(context);
        // The holder carries content, MIME type and encoding. After invoke its content is null, so
        // the initializer consumes the content once it has loaded it.
        StateHolder state = new StateHolder(encoded, "text/html", "base64");
        // The root flow starts as null, and invoke publishes the built view into it.
        MutableStateFlow<Object> root = StateFlowKt.MutableStateFlow(null);

        Object view = new WebViewInitializer(state, webView, 0, root, null, null, null).invoke(context);

        // invoke returns the very web view passed in rather than building a new one.
        assertSame(webView, view);
        assertSame(webView, root.getValue());
        assertNull(state.getContent());
        ShadowWebView.LoadData loaded = shadowOf((WebView) webView).getLastLoadData();
        assertEquals("base64", loaded.encoding);
        // The round trip is checked by decoding the loaded data back to UTF-8 and comparing it
        // with the markup.
        assertEquals(markup, new String(Base64.decode(loaded.data, Base64.DEFAULT), StandardCharsets.UTF_8));

        FrameLayout frame = new WebViewFrameLayoutWrapper().wrapInFrameLayout(context, webView);
        assertSame(frame, webView.getParent());
        // Destroying the view removes it from the frame, which leaves the frame with no children.
        webView.destroy();
        assertEquals(0, frame.getChildCount());
    }
}
