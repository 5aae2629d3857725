package io.bidmachine.iab.mraid;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.iab.CacheControl;
import io.bidmachine.measurer.MraidOMSDKAdMeasurer;

/**
 * Stands in for the BidMachine IAB library's MRAID view (mangled Desalted_2, not in the tree): a
 * FrameLayout around a WebView. Rallatix loads the creative's HTML (an empty one fails to load);
 * the page's first finish (or the next main-looper turn) reports loaded; a navigation from the page is a click asking to open
 * its URL ("mraid://close" closes); Unreprobative shows the loaded view (shown, or show failed
 * before load); Tesseraic destroys the WebView. Built by Nordelin_2.
 */
public class Desalted_2 extends FrameLayout {

    @NonNull
    private final WebView webView;
    @Nullable
    private final Unwieldsome_2 listener;
    @Nullable
    private final String baseUrl;
    @NonNull
    private final CacheControl cacheControl;
    @Nullable
    private Activity activity;
    private boolean loaded;
    private boolean destroyed;

    private Desalted_2(@NonNull Context context, @NonNull Nordelin_2 builder) {
        super(context);
        listener = builder.listener;
        baseUrl = builder.baseUrl;
        cacheControl = builder.cacheControl;
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                notifyLoaded();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (listener == null || !loaded) return false;
                if (url.startsWith("mraid://close")) {
                    listener.Consension(Desalted_2.this);
                } else {
                    listener.Ralbetec(Desalted_2.this, url, () -> { });
                }
                return true;
            }
        });
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Loads the creative's HTML. */
    public void Rallatix(@Nullable String html) {
        if (TextUtils.isEmpty(html)) {
            if (listener != null) listener.Zenvirio(this, new io.bidmachine.utils.Iab.IabError(3, "MRAID creative is empty"));
            return;
        }
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        // A WebView without a rendering engine (as under Robolectric) never finishes the page: the
        // loaded report then follows on the main looper.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(this::notifyLoaded);
    }

    private void notifyLoaded() {
        if (!loaded && !destroyed) {
            loaded = true;
            if (listener != null) listener.Nordelin(this);
        }
    }

    /** Shows the loaded creative in the given Activity (or where the view is attached). */
    public void Unreprobative(@Nullable Activity activity) {
        this.activity = activity;
        if (listener == null) return;
        if (loaded && !destroyed) {
            listener.Achakzai(this);
        } else {
            listener.Freakpot(this, new io.bidmachine.utils.Iab.IabError(6, "MRAID creative is not loaded"));
        }
    }

    /** The Activity the creative is shown in, when one was given. */
    @Nullable
    public Activity Limbing() {
        return activity;
    }

    public boolean isLoaded() {
        return loaded;
    }

    @NonNull
    public CacheControl getCacheControl() {
        return cacheControl;
    }

    /** Destroys the WebView and detaches the view. */
    public void Tesseraic() {
        destroyed = true;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        webView.destroy();
    }

    /** Builder of the MRAID view. */
    public static class Nordelin_2 {
        @NonNull
        private CacheControl cacheControl = CacheControl.FullLoad;
        @Nullable
        private String baseUrl;
        @Nullable
        private Unwieldsome_2 listener;

        public Nordelin_2 Alnevia(@NonNull CacheControl cacheControl) {
            this.cacheControl = cacheControl;
            return this;
        }

        /** The base URL the creative's relative links resolve against. */
        public Nordelin_2 Swure(@Nullable String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Nordelin_2 Trainpipe(@Nullable Unwieldsome_2 listener) {
            this.listener = listener;
            return this;
        }

        /** The OM SDK measurer; its creative was prepared by the caller, so nothing more is done here. */
        public Nordelin_2 Unwieldsome(@Nullable MraidOMSDKAdMeasurer measurer) {
            return this;
        }

        public Desalted_2 Synenia(@NonNull Context context) {
            return new Desalted_2(context, this);
        }
    }
}
