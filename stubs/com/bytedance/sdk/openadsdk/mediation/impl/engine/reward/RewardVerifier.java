package com.bytedance.sdk.openadsdk.mediation.impl.engine.reward;

import com.bytedance.sdk.openadsdk.mediation.base.reward.RewardResult;
import com.bytedance.sdk.openadsdk.mediation.impl.model.AdShowSession;
import com.bytedance.sdk.openadsdk.mediation.impl.model.RewardAdSlot;

import java.util.Map;

/**
 * Stand-in for the Pangle SDK's mediation internals (com.bytedance.sdk.openadsdk.mediation, not on the registries), as the in-tree RewardedAdImpl calls them: reward verification, on when the slot's reward config sets "verify"; no verification server
 * here, so an earned reward is passed on as verified with the config's "amount" and "name".
 */
public class RewardVerifier {
    private final Map<String, Object> config;
    private ResultListener listener;

    public interface ResultListener {
        void onResult(RewardResult result);
    }

    public RewardVerifier(Map<String, Object> config) {
        this.config = config;
    }

    public boolean isVerifyEnabled() {
        return Boolean.TRUE.equals(config.get("verify"));
    }

    public void setResultListener(ResultListener listener) {
        this.listener = listener;
    }

    public void startVerify(RewardAdSlot slot, AdShowSession session) {}

    public void onRewardEarned() {
        Object amount = config.get("amount");
        if (listener != null) listener.onResult(new RewardResult(true, amount instanceof Number ? ((Number) amount).floatValue() : 0, (String) config.get("name"), null));
    }

    public void release() {
        listener = null;
    }
}
