/*
 * Holds the parsed content of a native ad: texts, rating, video source, click URL, images, and
 * optional label and privacy sheet data. Setters return the same instance so a parser can chain
 * them. Getters satisfy NativeData, which the asset loader reads to decide what to download.
 * isValid gates on the three required texts, and createNativeAdView builds a container view only
 * when label or privacy data is present.
 */
package io.bidmachine.nativead;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.ImageData;
import io.bidmachine.LabelData;
import io.bidmachine.PrivacySheetData;
import io.bidmachine.nativead.view.NativeAdViewContainer;
import io.bidmachine.nativead.view.NativeMediaView;

import java.util.Set;

public class NativeAdData implements NativeData {

    private String title;
    private String description;
    private String callToAction;
    /**
     * Stays -1 unless setRating is called.
     */
    private float rating = -1f;

    /**
     * Only this flag decides whether a video counts as present, independently of videoUrl and
     * videoAdm.
     */
    private boolean hasVideo;
    private String videoUrl;
    private String videoAdm;

    private String clickUrl;

    private ImageData mainImage;
    private ImageData icon;

    /**
     * Defaults to true, so a caller must explicitly pass false to turn it off.
     */
    private boolean networkControlLoadingAssets = true;

    @Nullable
    private PrivacySheetData privacySheetData;
    @Nullable
    private LabelData labelData;

    /**
     * Returns this so several setters can be chained on one instance.
     */
    public NativeAdData setTitle(String title) {
        this.title = title;
        return this;
    }

    public NativeAdData setDescription(String description) {
        this.description = description;
        return this;
    }

    public NativeAdData setCallToAction(String callToAction) {
        this.callToAction = callToAction;
        return this;
    }

    public NativeAdData setRating(float rating) {
        this.rating = rating;
        return this;
    }

    public NativeAdData setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
        return this;
    }

    public NativeAdData setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public NativeAdData setVideoAdm(String videoAdm) {
        this.videoAdm = videoAdm;
        return this;
    }

    public NativeAdData setMainImage(ImageData mainImage) {
        this.mainImage = mainImage;
        return this;
    }

    public NativeAdData setIcon(ImageData icon) {
        this.icon = icon;
        return this;
    }

    public NativeAdData setNetworkControlLoadingAssets(boolean networkControlLoadingAssets) {
        this.networkControlLoadingAssets = networkControlLoadingAssets;
        return this;
    }

    @NonNull
    public NativeAdData setLabelData(@Nullable LabelData labelData) {
        this.labelData = labelData;
        return this;
    }

    @NonNull
    public NativeAdData setPrivacySheetData(@Nullable PrivacySheetData privacySheetData) {
        this.privacySheetData = privacySheetData;
        return this;
    }

    public NativeAdData setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
        return this;
    }

    /**
     * Returns a container bound to this data, which gives it access to the label and privacy sheet
     * through the NativeData getters.
     */
    @Nullable
    public View createNativeAdView(@NonNull Context context) {
        // With neither a label nor a privacy sheet, there is nothing for the container to show, so
        // no view is created.
        if (labelData == null && privacySheetData == null) {
            return null;
        }
        NativeAdViewContainer nativeAdViewContainer = new NativeAdViewContainer(context);
        nativeAdViewContainer.setNativeData(this);
        // MATCH_PARENT on both axes makes the container fill whatever parent it is added to.
        nativeAdViewContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return nativeAdViewContainer;
    }

    public void registerViews(@NonNull ViewGroup containerView,
                              @Nullable ImageView iconView,
                              @Nullable NativeMediaView mediaView,
                              @Nullable Set<View> clickableViews) {
    }

    public void unregisterViews() {
    }

    @Nullable
    public View createPrivacyView(@NonNull Context context) {
        return null;
    }

    @Nullable
    public ViewGroup createOverlayView(@NonNull Context context) {
        return null;
    }

    /**
     * Valid only when title, description and call to action are all non-empty; TextUtils.isEmpty
     * treats null and "" alike. For example, title "Game", description "Fun", call to action ""
     * gives false. Rating, images and video are not checked.
     */
    public boolean isValid() {
        return !(TextUtils.isEmpty(getTitle()) ||
                TextUtils.isEmpty(getDescription()) ||
                TextUtils.isEmpty(getCallToAction()));
    }

    public void destroy() {
    }

    @Override
    @Nullable
    public PrivacySheetData getPrivacySheetData() {
        return privacySheetData;
    }

    @Override
    @Nullable
    public LabelData getLabelData() {
        return labelData;
    }

    @Override
    public boolean hasVideo() {
        return hasVideo;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public float getRating() {
        return rating;
    }

    @Override
    @Nullable
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    @Nullable
    public String getVideoAdm() {
        return videoAdm;
    }

    @Override
    @Nullable
    public String getClickUrl() {
        return clickUrl;
    }

    @Override
    @Nullable
    public ImageData getMainImage() {
        return mainImage;
    }

    @Override
    @Nullable
    public ImageData getIcon() {
        return icon;
    }

    public boolean isNetworkControlLoadingAssets() {
        return networkControlLoadingAssets;
    }
}
