package io.bidmachine.ads.networks.gam;

import java.util.Map;

/**
 * Stands in for the GAM adapter's unit data (not in the tree; mangled there as Gantlope_2), as
 * GamUnitDataFactory builds it: ad unit id, priority score, price and the custom targeting sent
 * with the request.
 */
public class GamUnitData {
    private final String adUnitId;
    private final float priority;
    private final float price;
    private final Map<String, String> customTargeting;

    public GamUnitData(String adUnitId, float priority, float price, Map<String, String> customTargeting) {
        this.adUnitId = adUnitId;
        this.priority = priority;
        this.price = price;
        this.customTargeting = customTargeting;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public float getPriority() {
        return priority;
    }

    public float getPrice() {
        return price;
    }

    public Map<String, String> getCustomTargeting() {
        return customTargeting;
    }
}
