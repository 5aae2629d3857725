package com.bytedance.sdk.openadsdk.mediation.control.frequency;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: counts shows and impressions per placement. */
public class FrequencyController {
    private static final FrequencyController INSTANCE = new FrequencyController();
    private final Map<String, Integer> shows = new HashMap<>();
    private final Map<String, Integer> impressions = new HashMap<>();

    public static FrequencyController getInstance() {
        return INSTANCE;
    }

    public synchronized void markShow(String placementId) {
        shows.merge(placementId, 1, Integer::sum);
    }

    public synchronized void markImpression(String placementId) {
        impressions.merge(placementId, 1, Integer::sum);
    }
}
