package io.bidmachine;

/**
 * Stands in for the BidMachine SDK core's ad formats (the core is not in the tree): the formats
 * the network adapters name, found by their remote (config) names.
 */
public enum AdsFormat {
    Banner("banner"),
    Interstitial("interstitial"),
    Rewarded("rewarded"),
    Native("native");

    private final String remoteName;

    AdsFormat(String remoteName) {
        this.remoteName = remoteName;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public AdsType getAdsType() {
        return AdsType.valueOf(name());
    }

    public static AdsFormat byRemoteName(String name) {
        for (AdsFormat format : values()) {
            if (format.remoteName.equals(name)) {
                return format;
            }
        }
        return null;
    }
}
