package com.bytedance.sdk.openadsdk.mediation.impl.model;

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;
import com.bytedance.sdk.openadsdk.mediation.impl.engine.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: a rewarded ad's revenue: the ad format, placement and the revenue data of its show. */
public class RewardRevenueInfo extends PAGRevenueInfo {
    private final Map<String, Object> extraInfo = new HashMap<>();
    private final String placementId;

    public RewardRevenueInfo(String adFormat) {
        this(null, adFormat);
    }

    public RewardRevenueInfo(AdLoader loader, String adFormat) {
        super(new PAGAdEcpmInfo(loader == null ? null : loader.slot.getPlacementId()));
        placementId = loader == null ? null : loader.slot.getPlacementId();
        extraInfo.put("ad_format", adFormat);
        extraInfo.put("tag_id", placementId);
    }

    public Map<String, Object> getExtraInfoMap() { return extraInfo; }

    public void bindSession(AdShowSession session) {
        extraInfo.put("session", session);
    }

    public void updateRevenue(HashMap<String, String> extraData) {
        extraInfo.putAll(extraData);
    }

    public PAGAdEcpmInfo getShowEcpm() {
        return new PAGAdEcpmInfo(placementId);
    }
}
