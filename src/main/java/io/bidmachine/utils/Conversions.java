/*
 * Maps ad-extension and SDK values onto IAB rendering types: a loading method becomes a
 * CacheControl, an IabError becomes an AdError, and a control asset becomes an IabElementStyle. On
 * unrecognized input, each method falls back to a default or to null instead of throwing.
 */
package io.bidmachine.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.CoreUtils;
import io.bidmachine.iab.CacheControl;
import io.bidmachine.iab.utils.IabElementStyle;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.CreativeLoadingMethod;

public class Conversions {

    @NonNull
    private static final CacheControl DEFAULT_CACHE_CONTROL = CacheControl.FullLoad;

    /**
     * A CacheControl passes through unchanged, while a CreativeLoadingMethod or its exact enum
     * name is mapped. Example: "Stream" gives Stream. "stream" makes valueOf throw and gives
     * FullLoad, as do null and unrelated types.
     */
    @NonNull
    public static CacheControl toCacheControl(@Nullable Object object) {
        if (object == null) {
            return DEFAULT_CACHE_CONTROL;
        }
        if (object instanceof CacheControl) {
            return (CacheControl) object;
        }
        CreativeLoadingMethod loadingMethod = null;
        if (object instanceof CreativeLoadingMethod) {
            loadingMethod = (CreativeLoadingMethod) object;
        } else if (object instanceof String) {
            try {
                loadingMethod = CreativeLoadingMethod.valueOf((String) object);
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (loadingMethod != null) {
            // Only Stream and PartialLoad have cases; every other loading method falls through to
            // the FullLoad default.
            switch (loadingMethod) {
                case Stream:
                    return CacheControl.Stream;
                case PartialLoad:
                    return CacheControl.PartialLoad;
            }
        }
        return DEFAULT_CACHE_CONTROL;
    }

    @NonNull
    public static AdError toError(@NonNull Iab.IabError iabError) {
        // The raw code and message are kept in the AdError next to the category. Codes 3 and 7
        // share LoadFailed, and any code other than 1, 3, 5, 6 or 7 becomes Internal.
        int errorCode = iabError.getCode();
        AdError category;
        switch (errorCode) {
            case 1:
                category = AdError.NoConnection;
                break;
            case 3:
                category = AdError.LoadFailed;
                break;
            case 5:
                category = AdError.Expired;
                break;
            case 6:
                category = AdError.ShowFailed;
                break;
            case 7:
                category = AdError.LoadFailed;
                break;
            default:
                category = AdError.Internal;
        }
        return new AdError(category, errorCode, iabError.getMessage());
    }

    /**
     * Copies each asset property into a new style, parsing the fill and stroke colors, turning x
     * and y into gravity values and narrowing hideafter to float. Any exception while copying
     * returns null, so a partly filled style is never returned.
     */
    @Nullable
    public static IabElementStyle toElementStyle(@Nullable AdExtension.ControlAsset extensionControlView) {
        if (extensionControlView == null) {
            return null;
        }
        try {
            IabElementStyle result = new IabElementStyle();
            result.setMargin(extensionControlView.getMargin());
            result.setPadding(extensionControlView.getPadding());
            result.setContent(extensionControlView.getContent());
            result.setFillColor(CoreUtils.parseColor(extensionControlView.getFill()));
            result.setFontStyle(extensionControlView.getFontStyle());
            result.setWidth(extensionControlView.getWidth());
            result.setHeight(extensionControlView.getHeight());
            result.setHideAfter((float) extensionControlView.getHideafter());
            result.setHorizontalPosition(CoreUtils.horizontalGravity(extensionControlView.getX()));
            result.setVerticalPosition(CoreUtils.verticalGravity(extensionControlView.getY()));
            result.setOpacity(extensionControlView.getOpacity());
            result.setOutlined(extensionControlView.getOutlined());
            result.setStrokeColor(CoreUtils.parseColor(extensionControlView.getStroke()));
            result.setStrokeWidth(extensionControlView.getStrokeWidth());
            result.setStyle(extensionControlView.getStyle());
            result.setVisible(extensionControlView.getVisible());
            return result;
        } catch (Exception e) {
            return null;
        }
    }

}
