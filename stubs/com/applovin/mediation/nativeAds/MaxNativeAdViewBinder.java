package com.applovin.mediation.nativeAds;

/** Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served): only the members the ad SDK calls; see adstubs.AdStubs. */
public class MaxNativeAdViewBinder {
    public final int layoutResId;

    MaxNativeAdViewBinder(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public static class Builder {
        private final int layoutResId;

        public Builder(int layoutResId) { this.layoutResId = layoutResId; }

        /**
         * These setters ignore their ids, unlike MAX, whose binder keeps each view id for binding
         * ad assets.
         */
        public Builder setTitleTextViewId(int id) { return this; }

        public Builder setBodyTextViewId(int id) { return this; }

        public Builder setStarRatingContentViewGroupId(int id) { return this; }

        public Builder setAdvertiserTextViewId(int id) { return this; }

        public Builder setIconImageViewId(int id) { return this; }

        public Builder setMediaContentViewGroupId(int id) { return this; }

        public Builder setOptionsContentViewGroupId(int id) { return this; }

        public Builder setCallToActionButtonId(int id) { return this; }

        public MaxNativeAdViewBinder build() { return new MaxNativeAdViewBinder(layoutResId); }
    }
}
