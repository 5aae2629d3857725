package io.bidmachine.nativead;

import androidx.annotation.Nullable;

import io.bidmachine.ImageData;
import io.bidmachine.LabelData;
import io.bidmachine.PrivacySheetData;

/** Stands in for the BidMachine SDK core's native ad content (not in the tree): what NativeAdData and the asset loader read. */
public interface NativeData {
    @Nullable
    PrivacySheetData getPrivacySheetData();

    @Nullable
    LabelData getLabelData();

    boolean hasVideo();

    String getTitle();

    String getDescription();

    String getCallToAction();

    float getRating();

    @Nullable
    String getVideoUrl();

    @Nullable
    String getVideoAdm();

    @Nullable
    String getClickUrl();

    @Nullable
    ImageData getMainImage();

    @Nullable
    ImageData getIcon();
}
