/*
 * Settings for one ad format: the format, how many loaded ads GamLoader may cache for it before it
 * stops starting loads, and the ad units to try. The unit list is stored by reference, and
 * GamLoader sorts that same list in place by priority.
 */
package io.bidmachine.ads.networks.gam;

import androidx.annotation.NonNull;

import io.bidmachine.AdsFormat;

import java.util.List;

public class GamTypeConfig {
    @NonNull
    private final AdsFormat adsFormat;
    private final int cacheSize;
    @NonNull
    private final List<GamUnitData> unitDataList;

    public GamTypeConfig(
            @NonNull AdsFormat adsFormat,
            @NonNull List<GamUnitData> priceList,
            int cacheSize) {
        this.adsFormat = adsFormat;
        this.cacheSize = cacheSize;
        this.unitDataList = priceList;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    @NonNull
    public AdsFormat getAdsFormat() {
        return adsFormat;
    }

    @NonNull
    public List<GamUnitData> getUnitDataList() {
        return unitDataList;
    }
}
