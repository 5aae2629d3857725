// Stand-in for the Adjust SDK's attribution listener (com.adjust.sdk:adjust-android v5, not served).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
