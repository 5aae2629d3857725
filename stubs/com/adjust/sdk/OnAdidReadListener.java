// Stand-in for the Adjust SDK's adid callback (com.adjust.sdk:adjust-android v5, not served).
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
