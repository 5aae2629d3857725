package io.bidmachine.iab.vast;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.iab.CacheControl;
import io.bidmachine.iab.vast.activity.VastActivity;
import io.bidmachine.iab.vast.activity.VastView;
import io.bidmachine.measurer.MraidOMSDKAdMeasurer;
import io.bidmachine.measurer.VastOMSDKAdMeasurer;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stands in for the BidMachine IAB library's VAST request (not in the tree; the adapters also call
 * it by its mangled name vast.Freakpot_2): the loaded VAST creative a native ad's media carries.
 * Alfurese parses the creative XML given (a VAST document with an inline Linear's MediaFile; its
 * Duration and ClickThrough are read) and calls back loaded or failed (code 3); nothing is
 * downloaded. Lauter shows it in VastActivity. Built by Mayhemming().
 */
public class VastRequest {

    @NonNull
    private CacheControl cacheControl = CacheControl.FullLoad;
    private boolean autoClose;
    @Nullable
    private String mediaFileUrl;
    @Nullable
    private String clickThroughUrl;
    private long durationMs;

    public static Builder Mayhemming() {
        return new Builder();
    }

    /** Parses the VAST creative and tells the callback whether it holds a video to play. */
    public void Alfurese(@NonNull Context context, @Nullable String xml, @NonNull Benzothiazole_2 callback) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(String.valueOf(xml).getBytes(StandardCharsets.UTF_8)));
            if (!"VAST".equals(document.getDocumentElement().getTagName())) {
                throw new IllegalArgumentException("not a VAST document");
            }
            mediaFileUrl = text(document, "MediaFile");
            clickThroughUrl = text(document, "ClickThrough");
            durationMs = parseDuration(text(document, "Duration"));
        } catch (Exception e) {
            callback.Nordelin(this, new io.bidmachine.utils.Iab.IabError(3, "VAST parse failed: " + e.getMessage()));
            return;
        }
        if (mediaFileUrl == null) {
            callback.Nordelin(this, new io.bidmachine.utils.Iab.IabError(3, "VAST has no media file"));
        } else {
            callback.Achakzai(this);
        }
    }

    /** Whether a video to play was loaded. */
    public boolean Watermain() {
        return mediaFileUrl != null;
    }

    /** Shows the loaded video in VastActivity, which reports to the listener. */
    public void Lauter(@NonNull Context context, @NonNull VideoType videoType, @NonNull Nordelin_2 listener,
                       @Nullable VastView vastView, @Nullable VastOMSDKAdMeasurer vastMeasurer,
                       @Nullable MraidOMSDKAdMeasurer mraidMeasurer) {
        if (!Watermain()) {
            listener.Synenia(this, new io.bidmachine.utils.Iab.IabError(6, "VAST video is not loaded"));
            return;
        }
        VastActivity.setPending(this, listener, vastView);
        try {
            context.startActivity(new Intent(context, VastActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            VastActivity.setPending(null, null, null);
            listener.Synenia(this, new io.bidmachine.utils.Iab.IabError(6, "VastActivity did not start: " + e));
        }
    }

    @Nullable
    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    @Nullable
    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    @NonNull
    public CacheControl getCacheControl() {
        return cacheControl;
    }

    @Nullable
    private static String text(Document document, String tag) {
        NodeList nodes = document.getElementsByTagName(tag);
        if (nodes.getLength() == 0) return null;
        String value = nodes.item(0).getTextContent().trim();
        return value.isEmpty() ? null : value;
    }

    /** HH:MM:SS(.mmm) to milliseconds; 0 when absent. */
    private static long parseDuration(@Nullable String value) {
        if (value == null) return 0;
        String[] parts = value.split(":");
        double seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return (long) (seconds * 1000);
    }

    /** Builder of the request (mangled setters, as the adapters call them). */
    public static class Builder {
        private final VastRequest request = new VastRequest();

        public Builder Ralbetec(@Nullable CacheControl cacheControl) {
            if (cacheControl != null) request.cacheControl = cacheControl;
            return this;
        }

        /** Skip offset in seconds (the video here is not skippable, so it is not used). */
        public Builder Floey(float skipOffsetSec) {
            return this;
        }

        /** Close time of the companion in seconds (no companion is shown here). */
        public Builder Presentist(int closeTimeSec) {
            return this;
        }

        /** Whether the activity closes by itself after the video completes. */
        public Builder Atacameno(boolean autoClose) {
            request.autoClose = autoClose;
            return this;
        }

        /** Whether the video should be pre-cached (nothing is downloaded here). */
        public Builder Synenia(boolean preCache) {
            return this;
        }

        public Builder Zenvirio(@Nullable VastOMSDKAdMeasurer measurer) {
            return this;
        }

        public VastRequest Achakzai() {
            return request;
        }
    }
}
