/*
 * Request parameters for native ads, carrying the media asset types the caller wants. An empty
 * type list means no restriction. The asset loader uses hasMediaAssetType to choose what to
 * download and validate. isParametersMatched compares two requests' asset lists to decide whether
 * they are interchangeable.
 */
package io.bidmachine.nativead;

import androidx.annotation.NonNull;

import com.explorestack.protobuf.adcom.Placement;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdsFormat;
import io.bidmachine.MediaAssetType;
import io.bidmachine.utils.ProtoUtils;

import java.util.List;

public class NativeAdRequestParameters extends AdRequestParameters {

    /**
     * Stored as passed in, so later changes to the caller's list are seen here.
     */
    @NonNull
    private final List<MediaAssetType> mediaAssetTypes;
    /**
     * When false, the asset loader reports success without checking that the requested assets
     * arrived.
     */
    private boolean validateAssets = true;

    public NativeAdRequestParameters(@NonNull List<MediaAssetType> mediaAssetTypes) {
        // The placement config is always fixed to the Native format.
        super(new AdPlacementConfig.Builder(AdsFormat.Native).build());
        this.mediaAssetTypes = mediaAssetTypes;
    }

    @NonNull
    public List<MediaAssetType> getMediaAssetTypes() {
        return mediaAssetTypes;
    }

    public boolean isValidateAssets() {
        return validateAssets;
    }

    void setValidateAssets(boolean validateAssets) {
        this.validateAssets = validateAssets;
    }

    /**
     * True when the list is empty (no restriction), names the type directly, or contains All. For
     * example, [Icon] asked about Video gives false, and [] asked about Video gives true.
     */
    public boolean hasMediaAssetType(@NonNull MediaAssetType mediaAssetType) {
        return mediaAssetTypes.isEmpty()
                || mediaAssetTypes.contains(mediaAssetType)
                || mediaAssetTypes.contains(MediaAssetType.All);
    }

    /**
     * The other request matches if MediaAssetType.isAll accepts its list. An empty list here
     * matches only an empty list or one containing All. Otherwise the other list must cover every
     * type here: [Icon] against [Icon, Image] matches, while [Icon, Video] against [Icon] does
     * not.
     */
    private boolean isMediaAssetsMatched(@NonNull NativeAdRequestParameters requestParameters) {
        return MediaAssetType.isAll(requestParameters.mediaAssetTypes) ||
                (mediaAssetTypes.isEmpty()
                        ? requestParameters.mediaAssetTypes.isEmpty()
                                || requestParameters.mediaAssetTypes.contains(MediaAssetType.All)
                        : requestParameters.mediaAssetTypes.containsAll(mediaAssetTypes));
    }

    @Override
    public boolean isParametersMatched(@NonNull AdRequestParameters requestParameters) {
        // The base class check runs first, and the instanceof test guards the cast below.
        return super.isParametersMatched(requestParameters)
                && requestParameters instanceof NativeAdRequestParameters
                && isMediaAssetsMatched((NativeAdRequestParameters) requestParameters);
    }

    @Override
    public boolean isPlacementObjectValid(@NonNull Placement object) throws Throwable {
        // A placement is accepted only if ProtoUtils finds native assets in it.
        return ProtoUtils.hasNativeAssets(object);
    }

}
