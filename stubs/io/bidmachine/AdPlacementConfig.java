package io.bidmachine;

/** Stands in for the BidMachine SDK core's placement config (the core is not in the tree): the ad format a request's placement is for, from its builder. */
public final class AdPlacementConfig {
    private final AdsFormat adsFormat;

    private AdPlacementConfig(AdsFormat adsFormat) {
        this.adsFormat = adsFormat;
    }

    public static final class Builder {
        private final AdsFormat adsFormat;

        public Builder(AdsFormat adsFormat) {
            this.adsFormat = adsFormat;
        }

        public AdPlacementConfig build() {
            return new AdPlacementConfig(adsFormat);
        }
    }
}
