package io.bidmachine.ads.networks.gam;

import android.text.TextUtils;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.Map;

/**
 * Stands in for the GAM adapter's request builder (not in the tree; each versions package calls it
 * as Zenvirio_2.Nordelin): the request agent, when set, and the unit's custom targeting.
 */
public final class GamRequests {
    private GamRequests() {}

    public static AdManagerAdRequest build(String requestAgent, Map<String, String> customTargeting) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }
        if (customTargeting != null) {
            for (Map.Entry<String, String> entry : customTargeting.entrySet()) {
                builder.addCustomTargeting(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
