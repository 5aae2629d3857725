package io.bidmachine.media3.common;

import android.net.Uri;

import androidx.annotation.Nullable;

/** Stands in for media3's MediaItem, relocated under io.bidmachine.media3 (media3 is not served): the item's URI. */
public final class MediaItem {
    @Nullable
    public final Uri uri;

    private MediaItem(@Nullable Uri uri) {
        this.uri = uri;
    }

    public static final class Builder {
        @Nullable
        private Uri uri;

        public Builder setUri(@Nullable Uri uri) {
            this.uri = uri;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri);
        }
    }
}
